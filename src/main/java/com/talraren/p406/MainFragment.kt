/*
 * A routing fragment that inflates its layout and then immediately navigates to the login screen.
 * When opened with reset set to true, it first cancels work through the endWork helpers of three
 * worker classes and prunes finished work records from WorkManager. DaggerFragment injects the
 * fields during attachment, so workManager is ready by the time onViewCreated runs.
 */
package com.talraren.p406

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.MainFragmentBinding
import com.talraren.p406.workers.LogoutWorker
import com.talraren.p406.workers.SwitchPlantWorker
import com.talraren.p406.workers.UploadJsonBackupWorker
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class MainFragment : DaggerFragment() {

    private lateinit var binding: MainFragmentBinding

    @Inject
    internal lateinit var prefs: PreferencesRepository

    @Inject
    internal lateinit var workManager: WorkManager

    /**
     * Read lazily from the fragment's arguments; when no "reset" entry exists, the flag is false.
     */
    private val args: MainFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets LiveData bound in the layout update only while this
        // fragment's lifecycle is active.
        binding = MainFragmentBinding.inflate(inflater).apply { lifecycleOwner = this@MainFragment }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(workManager) {
            // On reset, stop pending background work before going back to login
            if (args.reset) {
                LogoutWorker.endWork(this)
                UploadJsonBackupWorker.endWork(this)
                SwitchPlantWorker.endWork(this)
                // Runs after the endWork calls, so work that was just cancelled can also be
                // removed from WorkManager's stored records.
                pruneWork()
            }
        }
        // navigate throws if the current destination has no such action, for example when this
        // fragment is no longer current; the error is printed and swallowed, and the user stays
        // here.
        try {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToLoginFragment())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
