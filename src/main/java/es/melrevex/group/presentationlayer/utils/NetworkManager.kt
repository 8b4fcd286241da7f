/*
 * Reports the current connection as one text label by reading the active network from the system
 * connectivity service. Wi-Fi gives "WIFI", and mobile data is mapped from its radio subtype to
 * "2G" through "5G". When no network is active or connected, the result is "No Internet
 * connection".
 */
package es.melrevex.group.presentationlayer.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

class NetworkManager(private val context: Context) {

    fun getNetworkType(): String {
        val connectivityManager: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // This is null if the service is unavailable or the cast fails, and the result is then "No
        // Internet connection".
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        // Stays "Unknown" for a connected network that is neither Wi-Fi nor mobile, such as
        // Ethernet.
        var network = "Unknown"

        if (activeNetwork != null && activeNetwork.isConnected) {

            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                network = "WIFI"

            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {

                // Subtypes not listed here, including newer ones, give "Unknown".
                network = when (activeNetwork.subtype) {

                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_CDMA ,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_GSM -> "2G"
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
                    // IWLAN, mobile service carried over Wi-Fi, is reported as 4G.
                    TelephonyManager.NETWORK_TYPE_IWLAN,
                    19, // LTE carrier aggregation (hidden constant)
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    else -> "Unknown"
                }
            }
        } else {
            network = "No Internet connection"
        }

        return network
    }

}
