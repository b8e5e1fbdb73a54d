/*
 * Reports as an RxJava Single whether the device has a usable connection. NetworkChecker only
 * wires the check: ConnectivityCheck runs on the io scheduler when the Single is subscribed, and
 * the Boolean is delivered on the main thread. Each subscription therefore performs a fresh check.
 */
package com.welriza.viya.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welriza.viya.core.application.ViyaApp
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

object NetworkChecker {
@JvmStatic
fun isNetworkAvailable(): Single<Boolean> =
    Single.fromCallable(ConnectivityCheck).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

private object ConnectivityCheck : Callable<Boolean> {
    override fun call(): Boolean {
        val manager =
            ViyaApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above only Wi-Fi or cellular transports count. Any other transport on the
        // active network, such as Ethernet, yields false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            // Older devices fall back to the connected state of the active network info, with no
            // transport check.
            val activeNetwork = manager.activeNetworkInfo ?: return false

            return activeNetwork.isConnected
        }
    }
}
