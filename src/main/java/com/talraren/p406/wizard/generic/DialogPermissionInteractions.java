package com.talraren.p406.wizard.generic;

import androidx.lifecycle.MutableLiveData;

/**
 * The handler gets the caller's dialog visibility LiveData along with the requested permission
 * type.
 */
public interface DialogPermissionInteractions {

    /**
     * Il click dell'utente sul tasto di conferma della richiesta.
     *
     * @param visDialog   la visualizzazione del componente
     * @param permissionType il tipo di permesso richiesto
     */
    void onConfirmPermissionClick(MutableLiveData<Boolean> visDialog, PermissionType permissionType);

}
