/*
 * Reacts to each startup code emitted by the observed LiveData by showing the matching
 * IntroActivity alert. Most branches then clear ivm.token. onChanged and onUpdateCode both end in
 * branch 1, which compares the code with the StartupViewModel constants.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity

class IntroStateObserver<T : Any?>(val activity: IntroActivity) : Observer<T> {
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            1 -> {
                // A null code, or one matching no constant, does nothing.
                when (p[0] as Int?) {
                    StartupViewModel.forceUpdateCode() -> {
                        activity.showAppForceUpdateAlertDialog()
                        activity.ivm.token = null
                    }

                    StartupViewModel.minorUpdateCode() -> {
                        // If the minor-update alert throws, the package-info-agree code is posted
                        // to errorCode instead, and the token is kept.
                        runCatching {
                            activity.showAppMinorUpdateAlertDialog()
                            activity.ivm.token = null
                        }.onFailure {
                            activity.ivm.errorCode.postValue(StartupViewModel.pkgInfoAgreeCode())
                        }

                    }

                    StartupViewModel.serverErrorCode() -> {
                        // A server error is shown only when a token exists, and that token is
                        // cleared afterwards.
                        activity.ivm.token?.let {
                            activity.showErrorAlertDialogAndExit(it)
                            activity.ivm.token = null
                        }

                    }

                    StartupViewModel.networkErrorCode() -> {
                        // With no token, the network alert receives an empty string.
                        activity.showNetworkErrorAlertDialog(activity.ivm.token ?: "")
                        activity.ivm.token = null
                    }

                    // The rooting and V3 branches leave the token unchanged.
                    StartupViewModel.rootingCode() -> {
                        activity.showRootingAlertDialog()
                    }

                    StartupViewModel.v3InstallCode() -> {
                        activity.showV3InstallAlert()
                    }

                    StartupViewModel.pkgInfoAgreeCode() -> {
                        // If pkgInfoAgree throws, startApplication runs instead.
                        runCatching {
                            activity.pkgInfoAgree()
                            activity.ivm.token = null
                        }.onFailure {
                            activity.startApplication()
                        }
                    }

                }
            }
            3224 -> {
                val updateCode = p[0] as Int?
                onUpdateCode(updateCode)
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    fun onUpdateCode(updateCode: Int?) {
        // 14014 % 4671 is 1.
        handle(14014, updateCode)
    }

    override fun onChanged(t: T) {
        // 250787 % 4671 is 3224, which leads through onUpdateCode to branch 1.
        handle(250787, t)
    }
}
