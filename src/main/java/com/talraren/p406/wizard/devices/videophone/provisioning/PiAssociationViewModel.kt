/*
 * Turns a scanned QR payload into a cloud association for a video phone device. Construction
 * injects the backup API and copies the bundled key asset into a file encrypted under an Android
 * Keystore master key. decipherQr then Base64-decodes the payload, stores its first 16 bytes as
 * the IV in a second encrypted file, and AES/CBC-decrypts the rest. The plaintext is parsed into a
 * PiDevice and validated, and a valid device becomes a BackupConfDoc sent through setAssociations.
 * Results reach the view only through LiveData, and decipherQr must run before decrypt because it
 * sets the lateinit IV file fields.
 */
package com.talraren.p406.wizard.devices.videophone.provisioning

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.AdditionalInfo
import com.talraren.p406.cloud.jsonmodel.AdditionalInfoCommon
import com.talraren.p406.cloud.jsonmodel.AdditionalInfoSpecific
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.cloud.jsonmodel.DeviceInfo
import com.talraren.p406.data.model.entities.getPIErrorFromResponse
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The constructor is private, so instances come from Factory, which passes the same four arguments
 * through.
 */
class PiAssociationViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val message: String
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Filled by the injector call in init, so it is ready before createConfDoc can run.
     */
    @Inject
    internal lateinit var backupApi: BackupManagementApi
    val associationSuccesfull = MutableLiveData(false)
    /**
     * Posted true only when the association request returns HTTP 200.
     */
    val visBlur = MutableLiveData<Boolean>()
    /**
     * Receives at most one QR problem per scan, because every path that posts an error also stops
     * processing.
     */
    val qrError = MutableLiveData<PiError>()
    var cloudErrorMessage = MutableLiveData<CloudError>()

    /**
     * mainKey, keyFile and encryptedKeyFile are all assigned in init; the two lateinit IV fields
     * are set only by decipherQr, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    var mainKey: MasterKey
    var keyFile: File
    var encryptedKeyFile: EncryptedFile
    lateinit var encryptedIvFile: EncryptedFile
    lateinit var ivFile: File
    /**
     * Set before any decoding, so a scan that fails still blocks later calls on the same view
     * model.
     */
    private var qrDeciphered = false

    /**
     * Injection runs first so that later members can rely on backupApi.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)

        // Key generation (one shot) to encrypt texts
        mainKey = MasterKey.Builder(application.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Replace any stored key with the one bundled in the assets
        keyFile = File(application.filesDir, "key")
        // The delete is required because EncryptedFile.openFileOutput throws an IOException when
        // the target file already exists.
        if (keyFile.exists())
            keyFile.delete()

        encryptedKeyFile = EncryptedFile.Builder(
            application,
            keyFile,
            mainKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        // The whole asset is read into memory and then written through the encrypted stream, so
        // keyFile exists once init finishes.
        application.resources.assets.open("key.bin").
        use { it.readBytes() }.let {
            encryptedKeyFile.openFileOutput().apply {
                write(it)
                flush()
                close()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Type of error managed during QR decryption
     */
    enum class PiError(val errorType: String) {
        DECRYPTION_ERROR("[Err. 001]"),
        DUID_MISSING("[Err. 002]"),
        ASSOCIATION_MISSING("[Err. 003]"),
        MODEL_MISSING("[Err. 004]"),
        GENERIC_PARSING_ERROR("[Err. 099]")
    }

    /**
     * Type of error managed during PI associations' creation
     */
    enum class CloudError(val errorType: String, val errorMessage: Int) {
        /**
         * Each constant pairs a wire string with a string resource id for the message shown to the
         * user.
         */
        ASSOCIATION_NOT_READY(
            "association_not_ready",
            R.string.error_desc_update_integration_association_not_ready
        ),
        MAX_ASSOCIATIONS(
            "max_associations",
            R.string.error_desc_update_integration_max_association
        ),
        NAME_INVALID_OR_IN_USE(
            "name_invalid_or_in_use",
            R.string.error_desc_update_integration_name_invalid_or_in_use
        ),
        CLOUD_ERROR("cloud_error", R.string.error_desc_update_integration_cloud_error),
        CONFDOC_INVALID(
            "confdoc_invalid",
            R.string.error_desc_update_integration_confDoc_invalid
        ),
        DEVICE_NOT_FOUND(
            "device_not_found",
            R.string.error_desc_delete_integration_device_not_found
        )
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val message: String
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of this class; any unrelated class falls
            // through to the exception.
            if (modelClass.isAssignableFrom(PiAssociationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PiAssociationViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    message
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Fields are nullable because getPiDevice leaves any key that is absent from the QR as null.
     */
    data class PiDevice(val duid: String?, val associationUid: String?, val model: String?) {
        fun getErrors(): PiError? {
            // The first matching branch wins. Example: duid "ab cd", association "x", model
            // "VPTW5" yields GENERIC_PARSING_ERROR, while a model of "VPTW9" yields MODEL_MISSING
            // even though the model is present.
            when {
                duid.isNullOrEmpty() -> return PiError.DUID_MISSING
                associationUid.isNullOrEmpty() -> return PiError.ASSOCIATION_MISSING
                model.isNullOrEmpty() || SupportedModels.values()
                    .none { it.name == model } -> return PiError.MODEL_MISSING

                // By this point duid and associationUid are smart-cast to non-null, because the
                // earlier branches returned on null or empty values.
                containsWrongChars(duid) || containsWrongChars(associationUid) -> return PiError.GENERIC_PARSING_ERROR
            }

            return null
        }

        private fun containsWrongChars(value: String): Boolean {
            return value.contains(" ") || value.contains("=")
        }

        /**
         * Writes one labelled line per field, each ending in a newline.
         */
        override fun toString(): String {
            return buildString {
                append("DUID: $duid")
                append('\n')
                append("Association Uid: $associationUid")
                append('\n')
                append("Model: $model")
                append('\n')
            }
        }

        /**
         * The QR model must equal a constant name exactly, including case.
         */
        enum class SupportedModels {
            VPTW5,
            VPTW7
        }
    }

    /**
     * Deciphering QR data
     */
    fun decipherQr(context: Context, qrKey: String?, piName: String?) {
        // Once per view model, so a recreated view does not associate the same PI again.
        if (qrDeciphered) return
        qrDeciphered = true
        val qrByteArray = try {
            Base64.decode(qrKey, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Sixteen bytes are needed for the IV. A 48-byte payload gives a 16-byte IV and 32 bytes
        // of ciphertext; exactly 16 bytes leaves empty ciphertext, which decrypt rejects.
        if (qrByteArray == null || qrByteArray.size < 16) {
            qrError.postValue(PiError.DECRYPTION_ERROR)
            return
        }
        val iv = qrByteArray.copyOfRange(0, 16)
        val qrToDecipher = qrByteArray.copyOfRange(16, qrByteArray.size)

        // Deleted first for the same reason as the key file: openFileOutput refuses an existing
        // file.
        ivFile = File(context.filesDir, "iv")
        if (ivFile.exists())
            ivFile.delete()

        encryptedIvFile = EncryptedFile.Builder(
            context,
            ivFile,
            mainKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
        // write to the encrypted file
        encryptedIvFile.openFileOutput().apply {
            write(iv)
            flush()
            close()
        }

        // decrypt posts its own error and returns null on failure, so parsing runs only on
        // successful decryption.
        decrypt(qrToDecipher)?.let { getPiDevice(it, piName) }
    }

    /**
     * Creating PiDevice object from deciphered QR data
     */
    private fun getPiDevice(qrDecrypted: String, piName: String?) {
        var duid: String? = null
        var associationUid: String? = null
        var model: String? = null
        // Each line must split on "=" into exactly two parts. For "duid=A\nmodel=VPTW5", each
        // chunk has two parts; a chunk such as "x", "a=b=c" or an empty one stops parsing. Unknown
        // keys are ignored, and for a repeated key the last value wins.
        qrDecrypted.split("\n").forEach { chunk ->
            chunk.split("=").let {
                if (it.size == 2)
                    when (it.first()) {
                        "duid" -> duid = it.last()
                        "model" -> model = it.last()
                        "association-uid" -> associationUid = it.last()
                    }
                else {
                    qrError.postValue(PiError.GENERIC_PARSING_ERROR)
                    // This is a non-local return from getPiDevice through the inline forEach, so
                    // no PiDevice is built.
                    return
                }
            }
        }
        PiDevice(duid, associationUid, model).also {
            val errors = it.getErrors()
            if (errors != null) {
                qrError.postValue(errors)
            } else {
                createConfDoc(it, piName)
            }
        }
    }

    /**
     * Creating confDoc from PiDevice object data
     * and sending it to the backup API as the PI association
     */
    fun createConfDoc(piDevice: PiDevice, piName: String?) {
        // The plant lookup and request setup run on the IO dispatcher, away from the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)
                .let { plant ->

                    val confDoc = BackupConfDoc()
                    // Nulls become empty strings; when called from getPiDevice, duid and model are
                    // already known to be non-empty.
                    confDoc.dUid = piDevice.duid ?: ""
                    confDoc.displayName = piName ?: ""
                    confDoc.model = piDevice.model ?: ""
                    confDoc.plantUid = plant.id
                    confDoc.plantName = plant.display_name

                    // Each nested object is created before its fields are set, because the safe
                    // calls would silently skip assignments on a null parent.
                    confDoc.deviceInfo = DeviceInfo()
                    confDoc.deviceInfo?.softwareVersion = ""
                    confDoc.deviceInfo?.hardwareVersion = ""

                    confDoc.deviceInfo?.additionalInfo = AdditionalInfo()
                    confDoc.deviceInfo?.additionalInfo?.common = AdditionalInfoCommon()
                    confDoc.deviceInfo?.additionalInfo?.common?.dbPlantVersion = ""
                    confDoc.deviceInfo?.additionalInfo?.common?.dbUsersVersion = ""
                    confDoc.deviceInfo?.additionalInfo?.common?.sfVersion = ""
                    confDoc.deviceInfo?.additionalInfo?.common?.ipConnectorVersion = ""
                    confDoc.deviceInfo?.additionalInfo?.common?.uiInstallVersion = ""

                    confDoc.deviceInfo?.additionalInfo?.specific = AdditionalInfoSpecific()
                    confDoc.deviceInfo?.additionalInfo?.specific?.associationUid =
                        piDevice.associationUid


                    confDoc.version = (1).toLong()

                    confDoc.dUid?.let { id ->
                        backupApi.setAssociations(id, confDoc).enqueue(object : Callback<Void> {
                            // Retrofit calls these callbacks off the coroutine, so state is posted
                            // with postValue.
                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                when {
                                    // Only 200 counts as success. Any other 2xx code falls into
                                    // the else branch, where errorBody is null for a successful
                                    // response, so nothing is posted.
                                    response.code() == 200 -> visBlur.postValue(true)

                                    else -> {
                                        response.errorBody()?.let {
                                            // A body that maps to no CloudError yields null, and
                                            // nothing is posted.
                                            val error = getPIErrorFromResponse(it)
                                            if (error != null) {
                                                cloudErrorMessage.postValue(error)
                                            }
                                        }
                                    }
                                }
                            }

                            // IOException also covers socket timeouts, so those get the
                            // unreachable message; every other throwable gets the generic cloud
                            // message.
                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                val app = getApplication<TalrarenApplication>()
                                var errorMessage =
                                    app.getString(R.string.error_generic_cloud)
                                if (t is IOException ||
                                    t is TimeoutException
                                ) {
                                    // Connection error
                                    errorMessage =
                                        app.getString(R.string.error_desc_integration_unreachable)
                                }
                                // The qualified this is needed to reach the view model's
                                // errorMessage, because a local variable of the same name shadows
                                // it.
                                errorMessage.let { this@PiAssociationViewModel.errorMessage.postValue(it) }
                            }
                        })
                    }
                }
        }
    }

    /**
     * Encrypt&Decrypt managment
     * Generating decryption key, initialization vector and decryption function
     */
    private fun getKeySpec(): SecretKeySpec {
        // After init the file already holds the bundled asset key, so this generation branch runs
        // only if keyFile has been removed since then.
        if (!keyFile.exists()) {
            val keyGen: KeyGenerator = KeyGenerator.getInstance("AES")
            keyGen.init(256)
            val secretKey: SecretKey = keyGen.generateKey()
            val key: ByteArray = secretKey.encoded
            encryptedKeyFile.openFileOutput().apply {
                write(key)
                flush()
                close()
            }
        }
        return encryptedKeyFile.openFileInput().use { it.readBytes() }.let { SecretKeySpec(it, "AES") }
    }

    /**
     * decipherQr writes the file first, so the 16 IV bytes from the QR are read back; the branch
     * would substitute 16 random bytes from a 128-bit AES key.
     */
    private fun getIvSpec(): IvParameterSpec {
        if (!ivFile.exists()) {
            val keyGen: KeyGenerator = KeyGenerator.getInstance("AES")
            keyGen.init(128)
            val secretKey: SecretKey = keyGen.generateKey()
            val iv: ByteArray = secretKey.encoded
            encryptedIvFile.openFileOutput().apply {
                write(iv)
                flush()
                close()
            }
        }
        return encryptedIvFile.openFileInput().use { it.readBytes() }.let { IvParameterSpec(it) }
    }

    private fun decrypt(encryptedToken: ByteArray): String? {
        if (encryptedToken.isEmpty()) {
            qrError.postValue(PiError.DECRYPTION_ERROR)
            return null
        }
        // Cipher.init sits outside the try, so only failures from doFinal are mapped to
        // DECRYPTION_ERROR.
        val aes: Cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        aes.init(Cipher.DECRYPT_MODE, getKeySpec(), getIvSpec())

        return try {
            // A wrong key or damaged data usually fails the padding check and lands in the catch.
            // A wrong IV garbles only the first block, so it can return text that getPiDevice
            // later rejects.
            val byteArray = aes.doFinal(encryptedToken)
            // Only the plaintext length is logged, never the plaintext itself.
            String(byteArray, Charsets.UTF_8).also { Timber.e("Decryption result : %d bytes", byteArray.size) }
        } catch (e: Exception) {
            qrError.postValue(PiError.DECRYPTION_ERROR)
            null
        }

    }
}
