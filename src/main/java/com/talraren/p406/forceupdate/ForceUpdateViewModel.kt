/*
 * Runs the force-update check: it builds a signed request from app and device details, sends it as
 * JSON through the injected API on the IO dispatcher, and posts loading, then success or error, on
 * responseLiveData. Injection happens in init, so the lateinit fields are set before any method
 * runs. The signature is a lowercase hex SHA-1 over colon-joined fields that end with a random
 * 16-character nonce.
 */
package com.talraren.p406.forceupdate

import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.ForceUpdateApi
import com.talraren.p406.cloud.model.forceupdate.AppInfo
import com.talraren.p406.cloud.model.forceupdate.DeviceInfo
import com.talraren.p406.cloud.model.forceupdate.ForceUpdate
import com.talraren.p406.cloud.model.forceupdate.response.ForceUpdateDto
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Formatter
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ForceUpdateViewModel(application: Application, toolbarModel: ToolbarModel) : WizardViewModel(application,toolbarModel){

    @Inject
    lateinit var prefRepo: PreferencesRepository

    @Inject
    lateinit var forceUpdateApi: ForceUpdateApi
    @Inject
    internal lateinit var json: JSON

    /**
     * Nonce characters come from these 62 letters and digits.
     */
    private val ALPHABET: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Error values carry the HTTP code for a non-success reply, or -1 when anything in the request
     * path throws.
     */
    var responseLiveData = MutableLiveData<Response<ForceUpdateDto>>()
    /**
     * Must run before prefRepo, forceUpdateApi or json are used; the cast requires the application
     * to be a TalrarenApplication.
     */
    init {
        (application.applicationContext as TalrarenApplication).androidInjector().inject(this)
    }

    var statusLiveData= MutableLiveData<ForceUpdateStatus>()

    fun checkForceUpdate(){
        responseLiveData.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO){
            runBlocking {
                try {
                    val request=getForceUpdateRequest()
                    // The request object is serialised with the injected Gson instance and sent as
                    // a JSON string.
                    val response = forceUpdateApi.forceUpdate(json.gson.toJson(request) )
                    if (response.isSuccessful){
                        val dto=response.body()
                        responseLiveData.postValue(Response.success(dto))
                    }else{
                        responseLiveData.postValue(Response.error(response.code()))
                    }
                }catch (e: Exception){
                    responseLiveData.postValue(Response.error(-1))
                    Timber.d("ERROR FORCE UPDATE ${e.message}")
                }
            }
        }
    }

    fun setLastUpdateCheck() {
        preferencesRepo.setLastUpdateCheck(System.currentTimeMillis())
    }

    // The request carries a SHA-1 hash of bundle, device id, shared check string and nonce
    private fun getForceUpdateRequest(): ForceUpdate {
        val nonce = generateString(16)
        val appinfo = getAppInfo()
        val deviceinfo = getDeviceInfo()
        // Fields are joined in this fixed order, so bundle b, uid u, check string c and nonce n
        // give "b:u:c:n"; changing the order or the separator changes the hash.
        val hash_string = java.lang.String.format("%s:%s:%s:%s", appinfo.bundle, deviceinfo.uid, "CHECK_SECRET_PLACEHOLDER", nonce)
        // A null from encrypt becomes an empty hash instead of stopping the request.
        val hash = encrypt(hash_string) ?: ""
        return ForceUpdate("1.0", nonce, hash, appinfo, deviceinfo)
    }

    private fun getAppInfo(): AppInfo {
        // App identity and version are fixed values here; the language is the default locale's
        // code uppercased, so en becomes EN.
        return AppInfo("com.talraren.viewblepro", "1.13.3", "240305012", "Android", Locale.getDefault().language.uppercase(Locale.ROOT), null)
    }

    private fun getDeviceInfo(): DeviceInfo {
        val androidId: String? = Settings.Secure.getString(
            (getApplication<Application>() as TalrarenApplication).baseContext?.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        return DeviceInfo(androidId!!,"Android", Build.VERSION.RELEASE,Build.MODEL, Locale.getDefault().language.uppercase(Locale.ROOT))
    }

    /**
     * Returns the 40-character hex form of the 20-byte SHA-1 of the UTF-8 bytes, or null if the
     * algorithm is unavailable.
     */
    private fun encrypt(password: String): String? {
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.reset()
            digest.update(password.toByteArray(Charset.forName("UTF-8")))
            return byteToHex(digest.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    private fun byteToHex(hash: ByteArray): String {
        val formatter = Formatter()
        for (b in hash) {
            // %02x keeps leading zeros, so each byte gives exactly two characters, and a negative
            // byte such as -1 prints as ff.
            formatter.format("%02x", b)
        }
        val result: String = formatter.toString()
        formatter.close()
        return result
    }

    private fun generateString(length: Int = 16): String {
        // SecureRandom keeps each nonce unpredictable; nextInt(62) picks an index from 0 to 61.
        val cnt: Random = SecureRandom()
        val sb: StringBuilder = StringBuilder(length)
        for (i in 0 until length) sb.append(ALPHABET[cnt.nextInt(ALPHABET.length)])
        return sb.toString()
    }

    fun getStoreUrl(): String? {
        // Null until a successful response with update info has been posted and applied on the
        // main thread.
        return responseLiveData.value?.data?.update_info?.store_url
    }

    /**
     * Lets a ViewModelProvider build this ViewModel with both constructor arguments; any other
     * requested class throws IllegalArgumentException.
     */
    class Factory(private val application: Application, private var toolbarModel: ToolbarModel): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ForceUpdateViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ForceUpdateViewModel(application,toolbarModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
