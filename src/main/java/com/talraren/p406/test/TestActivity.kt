/*
 * Runs a debug screen that loads plant uids from Room into a spinner, then uses the selected uid
 * to write a JSON backup through the backup worker. It also overwrites the stored access token,
 * toggles the download-backup-at-login preference, and builds a sample mesh backup that it
 * serializes and deflates. onStart subscribes to the uid LiveData, and onStop unsubscribes. Each
 * non-empty list fills the spinner, is kept in plantsList and enables the buttons through the view
 * model. getPuid reads from that list, so saving a backup depends on a list having arrived first.
 */
package com.talraren.p406.test

import android.Manifest
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.google.gson.Gson
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.cloud.jsonmodel.BackupDbMesh
import com.talraren.p406.cloud.jsonmodel.Node
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.ActivityTestBinding
import com.talraren.p406.workers.UploadJsonBackupWorker
import dagger.android.support.DaggerAppCompatActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import pub.devrel.easypermissions.EasyPermissions

class TestActivity : DaggerAppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object{
        /**
         * Request code passed to requestPermissions so the permission callbacks can tell which
         * request they answer.
         */
        const val EXTERNAL_STORAGE = 100
    }
    private lateinit var viewModel: TestActivityViewModel
    @Inject
    internal lateinit var prefRepo: PreferencesRepository

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var roomDatabase: TalrarenRoomDatabase

    private lateinit var binding: ActivityTestBinding
    /**
     * Kept so onStop removes observers from the same instance that onStart subscribed to.
     */
    private var liveData: LiveData<List<String>?>?=null
    /**
     * Last non-empty uid list; its indices match the spinner adapter positions because the adapter
     * is built from it.
     */
    private var plantsList: List<String>? = null

    private lateinit var nrfMeshRepository: NrfMeshRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_test
        )
        // Lets LiveData expressions in the bound layout, such as the view model's flags, update
        // while the activity is active.
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this).get(TestActivityViewModel::class.java)
        binding.model = viewModel

        binding.apply {
            testHmac.setOnClickListener {
                testHmac()
            }
            expireToken.setOnClickListener {
                // Overwrites the stored access token with a fixed literal.
                prefRepo.setAccessToken("expiredtesttoken")
            }

            saveBackupOnDisk.setOnClickListener {
                val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // When the permission is already held the backup is written at once; otherwise
                // only the request is made, and since the grant callback is empty the button must
                // be tapped again afterwards.
                if (EasyPermissions.hasPermissions(this@TestActivity, *perms)) {
                    UploadJsonBackupWorker.writeJson___ONLYUSEFORTEST(
                        workManager,
                        UploadJsonBackupWorker.JsonType.ALL,
                        getPuid()
                    )
                } else {
                    EasyPermissions.requestPermissions(
                        this@TestActivity,
                        "Per salvare i backup è necessario concedere il permesso",
                        EXTERNAL_STORAGE,
                        *perms
                    )
                }
            }

            // The checkbox is set from the stored preference before the listener is attached, so
            // this initial value is not written back.
            readBackupAtLogin.isChecked = prefRepo.downloadBackupAtLogin()
            readBackupAtLogin.setOnCheckedChangeListener { buttonView, isChecked ->
                prefRepo.setDownloadBackupAtLogin(isChecked)
            }
        }

        nrfMeshRepository = NrfMeshRepository(applicationContext)
    }

    /**
     * Maps the spinner's selected position to the same index in plantsList, for example position 1
     * gives the second uid.
     */
    fun getPuid(): String{
        return plantsList!![binding.plantSpinner.selectedItemPosition]
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.fetchSpinnerItems(roomDatabase).removeObservers(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions turn the result into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and removing in onStop gives one active observer per start, so
        // returning to the foreground does not stack observers.
        liveData = viewModel.fetchSpinnerItems(roomDatabase)
        liveData?.observe(this, { plants ->
            if(!plants!!.isEmpty()){
                val plantsAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    plants
                )
                plantsList = plants
                binding.plantSpinner.adapter = plantsAdapter
                viewModel.buttonsEnabled.postValue(true)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        liveData?.removeObservers(this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    /**
     * Builds the sample backup, turns it into Gson JSON, deflates its bytes and converts them to
     * hex; the hex stays in a local.
     */
    private fun testHmac(){
        val gson=Gson()
        val mesh=getFakeBackupDbMesh()
        val jsonBackup=gson.toJson(mesh)

        val deflatedBackupHex=MeshParserUtils.bytesToHex(deflated(jsonBackup.toByteArray()),false)
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun hmac(key: ByteArray, vararg messages: ByteArray): ByteArray {
        val HMAC_SHA256 = "HmacSHA256"
        val secretKeySpec =
            SecretKeySpec(
                key,
                HMAC_SHA256
            )
        val mac: Mac? = Mac.getInstance(HMAC_SHA256)
        try {
            mac!!.init(secretKeySpec)
            for (message in messages) {
                mac.update(message)
            }
        } catch (invalidKeyException: InvalidKeyException) {
            invalidKeyException.printStackTrace()
        }
        return mac!!.doFinal()!!
    }

    @Throws(IOException::class)
    internal fun deflated(payload: ByteArray): ByteArray {
        return ByteArrayOutputStream().use({ byteArrayOutputStream ->
            DeflaterOutputStream(
                byteArrayOutputStream
            ).use { deflaterOutputStream ->
                deflaterOutputStream.write(
                    payload
                )
                // finish writes the remaining compressed bytes and trailer into the buffer before
                // toByteArray reads it.
                deflaterOutputStream.finish()
            }
            // Reading the buffer after the deflater stream is closed works because closing a
            // ByteArrayOutputStream does not discard its contents.
            byteArrayOutputStream.toByteArray()
        })
    }

    @Throws(IOException::class)
    internal fun inflated(payload: ByteArray): ByteArray {
        return ByteArrayOutputStream().use({ byteArrayOutputStream ->
            InflaterOutputStream(
                byteArrayOutputStream
            ).use { inflaterOutputStream ->
                inflaterOutputStream.write(
                    payload
                )
                inflaterOutputStream.finish()
            }
            byteArrayOutputStream.toByteArray()
        })
    }

    /**
     * Requires the mesh network to have a primary network key and at least one app key, since both
     * are forced non-null.
     */
    fun getFakeBackupDbMesh(): BackupDbMesh {
        val backupDbMesh=BackupDbMesh()
        val plant_id = "def0d191-2385-41b6-b9f4-d6b058b314da"
        backupDbMesh.plantUid = plant_id
        // The device index is the plant id followed by "_01".
        backupDbMesh.deviceIndex = plant_id+"_01"
        val meshProvisioner=MeshProvisionerViewModel(this.applicationContext)
        val key=meshProvisioner.getMeshManagerApi()?.meshNetwork?.primaryNetworkKey?.key
        val keyApp=meshProvisioner.getMeshManagerApi()?.meshNetwork?.appKeys?.get(0)?.key
        // The raw key bytes are stored as hex text.
        backupDbMesh.netKey= MeshParserUtils.bytesToHex(key!!, false)
        backupDbMesh.appKey= MeshParserUtils.bytesToHex(keyApp!!, false)

        val node=Node()
        node.uuid = "b9fff53d-dd37-4d5f-96b0-b8cbf1f2d49c"
        node.name = "Luce Cucina 1"
        node.type = "1888_592"
        node.ambId = "2".toLong()
        node.key = "1234567890ABCDEF"
        node.addr = 26
        node.appType = "Light_Switch"
        node.softwareVersion = "1.0.1"
        node.hardwareVersion = "0001"

        // The second node matches the first except for uuid, name and addr, which is 27 instead of
        // 26.
        val nodeTwo=Node()
        nodeTwo.uuid = "8d277d72-b45e-4bc0-a9a2-d2b1e0ab22ba"
        nodeTwo.name = "Luce Cucina 2"
        nodeTwo.type = "1888_592"
        nodeTwo.ambId = "2".toLong()
        nodeTwo.key = "1234567890ABCDEF"
        nodeTwo.addr = 27
        nodeTwo.appType = "Light_Switch"
        nodeTwo.softwareVersion = "1.0.1"
        nodeTwo.hardwareVersion = "0001"

        val nodeList=ArrayList<Node>()
        nodeList.add(node)
        nodeList.add(nodeTwo)
        backupDbMesh.nodes = nodeList
        backupDbMesh.version = "26".toLong()

        return backupDbMesh
    }
}
