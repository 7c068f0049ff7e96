package com.talraren.p406.wizard.devices

import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction

/**
 * Ricarica i contatti magnetici del [fragment]; eventuali eccezioni vengono solo stampate.
 */
internal class MagneticContactsReloader(private val fragment: DevicesDetailFragment) : (List<DeviceMeshSystemFunction>?) -> Unit
{
    // The received list is ignored. Every emission triggers a full reload from the fragment.
    override fun invoke(it: List<DeviceMeshSystemFunction>?)
    {
        try
        {
            fragment.loadMagneticContacts()
        }
        catch (e: Exception)
        {
            // Any exception from the reload is only printed and never reaches the caller.
            e.printStackTrace()
        }
    }
}
