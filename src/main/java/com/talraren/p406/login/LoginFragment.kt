/*
 * Drives the login step of the wizard. When no access token is stored, it shows an OAuth
 * authorization page in a WebView; when one exists, it goes straight to the force-update check.
 * The WebView client reads the email field from the page on each navigation, then takes the code
 * and session_state query parameters from finished URLs. Once both are present, it saves them,
 * plus any email found, through the preferences repository and navigates on. The view model
 * supplies the toolbar, the authenticated flag and the logout work status, which also leads to the
 * force-update screen once that work finishes. Injection in onAttach must happen before
 * onViewCreated reads prefRepo.
 */
package com.talraren.p406.login

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.talraren.p406.R
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.LoginFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Also hands out its own injector, so Dagger can inject child fragments through this fragment.
 */
class LoginFragment : WizardBaseFragment(),
    HasAndroidInjector {

    companion object {
        fun newInstance() = LoginFragment()
    }

    val TAG = "LoginFragment"

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var prefRepo: PreferencesRepository

    private lateinit var mViewModel : LoginViewModel
    private lateinit var mBinding: LoginFragmentBinding

    /**
     * Both are filled from preferences in onViewCreated, and an empty token decides whether the
     * web login runs.
     */
    private var userEmail: String? = null
    private var token: String? = null

    // Callback released when user click Retry button in error dialog
    private val mErrorCallback = object :
        ErrorDialogCallback {
        // Rebuilds the same authorization URL used for the first load, so a retry restarts the
        // OAuth flow from its start page.
        override fun onRetryButton() {
            // reload url
            mBinding.webview.loadUrl(  Constants.OAUTH_URL + "?&response_type=" + Constants.RESPONSE_TYPE + "&client_id="
                    + Constants.CLIENT_ID + "&scope=" + Constants.OAUTH_SCOPE + "&redirect_uri=" + Constants.REDIRECT_URI )
        }

        override fun onCloseButton() {
            // do nothing
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back on the login screen finishes the whole activity rather than leaving the wizard.
        // Because the callback is registered with this fragment as owner, it is removed when the
        // fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LoginFragmentBinding.inflate(inflater)
        // Lets data-bound expressions in the layout observe LiveData only while this view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.login_page_title))
        // A factory is needed because the view model takes the application and the toolbar model
        // as constructor arguments.
        mViewModel = ViewModelProvider(this,
                LoginViewModel.Factory(requireActivity().application, toolbarModel)
            ).get(LoginViewModel::class.java)
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // Runs before any preference read, since it can replace prefRepo or clear stored data.
        handleAppUpgrade()

        userEmail = prefRepo.getEmail()
        // No saved email means no known user, so cookies and the stored token are wiped. This also
        // makes the token read just below empty, which forces the web login.
        if ( TextUtils.isEmpty(userEmail) )
            resetLogin()

        token = prefRepo.getAccessToken()
        if ( TextUtils.isEmpty(token) ) {
            // JavaScript is needed by the login page and for reading its email field. Caching is
            // off so each attempt fetches the page fresh.
            val webSettings: WebSettings = mBinding.webview.getSettings()
            webSettings.javaScriptEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            mBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            mBinding.webview.webViewClient = object : WebViewClient() {

                // State kept by this one client across page loads. authComplete stops later URLs
                // from overwriting the first code.
                var authComplete = false
                var authCode: String? = null
                var session_state: String? = null
                var email: String? = null

                // Hack to read the user's email from the login page so it can be saved
                @SuppressLint("HandlerLeak")
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (view != null) {
                        // The script result comes back JSON-encoded, so a string arrives wrapped
                        // in quotes and a missing field as the text null. Quotes are stripped and
                        // null is ignored. Returning false lets the WebView load the URL itself.
                        view.evaluateJavascript("(function() { return document.getElementById('email').value; })();",
                            ValueCallback<String?> { email -> if (email != null && email != "null") this.email = email.replace("\"".toRegex(), "" ) })
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // session_state can come on an earlier page or on the same redirect as code.
                    // For example, a redirect ending in ?code=abc&session_state=xyz sets both in
                    // this one call and passes the check below.
                    if ((url.contains("session_state=")) && !authComplete) {
                        session_state = Uri.parse(url).getQueryParameter("session_state")
                    }

                    if ((url.contains("code=")) && !authComplete) {
                        authCode = Uri.parse(url).getQueryParameter("code")
                        authComplete = true
                        // postValue lets the flag be set from any thread, and observers receive it
                        // on the main thread.
                        mViewModel.isAuthenticated.postValue(true)
                    }

                    // Both values must be non-empty before anything is stored. The email is
                    // optional and saved only if the script found one.
                    if (authCode != null && session_state != null &&
                        !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(session_state) ) {
                        prefRepo.setAuthCode(authCode!!)
                        prefRepo.setSessionState(session_state!!)
                        if (!TextUtils.isEmpty(email)) {
                            prefRepo.setEmail(email!!)
                        }
                        // Navigation runs in this fragment's lifecycle scope, on the main thread.
                        lifecycleScope.launch {
                            navigate(LoginFragmentDirections.actionLoginFragmentToNavForceUpdate()) // force update check
                        }
                    }
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Unsupported-scheme errors don't show the error dialog
                    if ( request.isForMainFrame && error.errorCode != WebViewClient.ERROR_UNSUPPORTED_SCHEME && isAdded
                    ) {
                        showErrorDialog(getString(R.string.error_login_connection), mErrorCallback)
                    }
                }
            }
            mBinding.webview.loadUrl(
                    Constants.OAUTH_URL + "?&response_type=" + Constants.RESPONSE_TYPE + "&client_id="
                    + Constants.CLIENT_ID + "&scope=" + Constants.OAUTH_SCOPE + "&redirect_uri=" + Constants.REDIRECT_URI )
        } else {
            // Go ahead with next step
            navigate(LoginFragmentDirections.actionLoginFragmentToNavForceUpdate())
        }

        // Navigate to forceUpdateFragment after worker (logout) has finished
        mViewModel.logoutWorkInfo.observe(viewLifecycleOwner,
            { workStates ->
                if (workStates != null && workStates.isNotEmpty()) {
                    // Only the logout work whose id the view model holds triggers navigation, and
                    // only once it is finished, meaning succeeded, failed or cancelled.
                    for (state in workStates) {
                        if (state.id == mViewModel.logoutWorkInfoUUID &&
                            state.state.isFinished) {
                            navigate(LoginFragmentDirections.actionLoginFragmentToNavForceUpdate()) // force update check
                        }
                    }
                }
            }
        )

        if ( !TextUtils.isEmpty(token) )
        {
            // Marks the user authenticated when a token was already stored, matching the flag set
            // by a successful web login.
            mViewModel.isAuthenticated.postValue(true)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so injected fields are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    // for UI test purpose only
    @Deprecated("")
    fun enableWebViewForTest() {
        mBinding.webview.loadUrl(  Constants.OAUTH_URL + "?&response_type=" + Constants.RESPONSE_TYPE + "&client_id="
                + Constants.CLIENT_ID + "&scope=" + Constants.OAUTH_SCOPE + "&redirect_uri=" + Constants.REDIRECT_URI )
    }

    @Suppress("DEPRECATION")
    private fun handleAppUpgrade() {
        val app = requireActivity()
        try {
            val pInfo = this.requireActivity().packageManager.getPackageInfo(app.packageName, 0)
            // longVersionCode holds the major version in its upper 32 bits; toInt keeps the lower
            // 32, which equal versionCode.
            val verCode =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
                    pInfo.longVersionCode.toInt()
                else
                    pInfo.versionCode

            prefRepo = PreferencesRepository(app.applicationContext)
            // Saves the installed version code whenever it differs from the stored one. For
            // example, stored 41 and installed 42 stores 42.
            if ( prefRepo.getLastVersionCode() != verCode ) {
                prefRepo.setLastVersionCode(verCode)
            }
        } catch (ex: Exception) {
            //NOTE: cleaning stuff on app upgrade? Decide case by case
            clearUserDataOnAppUpgrade()
            ex.printStackTrace()
        }
    }

    private fun clearUserDataOnAppUpgrade() {
        prefRepo.clearAll()
    }

    private fun resetLogin() {
        // Clears the WebView cookies so the login page cannot reuse the previous session; flush
        // writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        // An empty token is what onViewCreated treats as signed out.
        prefRepo.setAccessToken("")
    }
}
