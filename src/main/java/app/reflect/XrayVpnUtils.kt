/*
 * Starts, stops and checks an Xray-based VLESS tunnel on Android through static helpers.
 * startXrayVpn validates an XrayConfig, checks VPN consent, builds the Xray JSON config and sends
 * it with server details in a start intent to XrayVpnService. stopXrayVpn and isVpnConnected both
 * read or clear TunnelController.connected and publish a disconnected XrayState. isVpnConnected
 * depends on appContext, which only a start call that gets past the config checks sets, so its
 * live check works only after such a start in this process.
 */
package app.reflect


import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.RemoteException


import app.wrapper.ReceiverCompat

import config.XrayConfig


import tunnel.TunnelController







import core.XrayState



import bbv.avdev.bbvpn.BBVActivity
import bbv.avdev.bbvpn.R
import bbv.avdev.bbvpn.xray.XrayVpnService











import org.json.JSONArray
import org.json.JSONObject


abstract class XrayVpnUtils {

    companion object {
        @JvmField
        var activity: BBVActivity? = null

        /**
         * This is the application context, not an Activity, taken from the last start call that
         * reached the service launch. It stays null until then, and isVpnConnected treats null as
         * "cannot check".
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Обгортка над Looper.
         */
        @JvmStatic
        fun postOnMainThread(runnable: Runnable) {
            // A zero delay still queues the runnable at the end of the main looper's queue, so
            // even on the main thread it runs later, not inline.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        /**
         * Запускає VLESS VPN тунель через Xray.
         *
         * @param context    Будь-який Context (Activity або Application).
         * @param xrayConfig XrayConfig зі всіма даними сервера.
         * @return true якщо запит VPN permission пройшов і сервіс запущено.
         *         false якщо дозвіл VPN ще не надано —
         *         після його надання виклич [startXrayVpn] повторно.
         */
        @JvmStatic
        @Throws(RemoteException::class)
        fun startXrayVpn(context: Context, xrayConfig: XrayConfig): Boolean {
            // Validation comes before the consent check, so an incomplete config throws without
            // prompting for VPN permission.
            if (!xrayConfig.isValid()) {
                throw RemoteException("XrayVpnApi: Config Error — порожні або неповні дані сервера")
            }
            // prepare returns null once consent is granted and an Intent while it is still needed.
            // This method never launches that Intent; the caller must get consent and call again.
            val prepareIntent = VpnService.prepare(context)
            if (prepareIntent != null) {
                return false
            }
            // Any exception while building the JSON is turned into an empty string, which the
            // check after the block rethrows as RemoteException.
            val configJson = try {
                JSONObject().apply {
                    // log
                    put("log", JSONObject().apply {
                        put("access", "none")
                        put("loglevel", "error")
                    })
                    // inbounds
                    put("inbounds", JSONArray().apply {
                        put(JSONObject().apply {
                            put("tag", "tun-in")
                            put("protocol", "tun")
                            put("settings", JSONObject().apply {
                                put("network", "tcp,udp")
                                put("autoRoute", false)
                            })
                            // sniffing
                            put("sniffing", JSONObject().apply {
                                put("enabled", true)
                                put("destOverride",
                                    JSONArray().apply { put("http"); put("tls") })
                                put("routeOnly", true)
                            })
                        })
                    })
                    // outbounds
                    put("outbounds", JSONArray().apply {
                        // vless outbound
                        put(JSONObject().apply {
                            put("tag", "proxy")
                            put("protocol", "vless")
                            // settings -> vnext
                            put("settings", JSONObject().apply {
                                put(
                                    "vnext", JSONArray().apply {
                                        put(JSONObject().apply {
                                            put("address", xrayConfig.address)
                                            put("port", xrayConfig.port)
                                            put(
                                                "users",
                                                JSONArray().apply {
                                                    put(JSONObject().apply {
                                                        put("id", xrayConfig.uuid)
                                                        // A null or empty flow both fall back to
                                                        // xtls-rprx-vision. For example, flow "" gives
                                                        // "xtls-rprx-vision".
                                                        put(
                                                            "flow",
                                                            xrayConfig.flow?.takeIf { it.isNotEmpty() }
                                                                ?: "xtls-rprx-vision")
                                                        put("encryption", "none")
                                                    })
                                                })
                                        })
                                    })
                            })
                            // streamSettings
                            put("streamSettings", JSONObject().apply {
                                // Only null falls back to tcp here; unlike flow, an empty network
                                // string is written as-is.
                                put("network", xrayConfig.network ?: "tcp")
                                put("security", "reality")
                                put("realitySettings", JSONObject().apply {
                                    put("serverName", xrayConfig.serverName)
                                    put(
                                        "fingerprint",
                                        xrayConfig.fingerprint ?: "chrome")
                                    put("show", false)
                                    put("publicKey", xrayConfig.publicKey)
                                    // A null shortId becomes an empty string rather than being
                                    // left out.
                                    put("shortId", xrayConfig.shortId ?: "")
                                    put("spiderX", "/")
                                })
                                // The same serverName is written both inside realitySettings and
                                // directly on streamSettings.
                                put("serverName", xrayConfig.serverName)
                            })
                        })
                        // The tags direct and block are the targets the routing rules below refer
                        // to; proxy stays the first outbound.
                        put(
                            JSONObject().apply {
                                put("tag", "direct")
                                put("protocol", "freedom")
                            }
                        )
                        put(
                            JSONObject().apply {
                                put("tag", "block")
                                put("protocol", "blackhole")
                            }
                        )
                    })
                    // routing
                    put("routing", JSONObject().apply {
                        put("domainStrategy", "AsIs")
                        put("rules", JSONArray().apply {
                            put(JSONObject().apply {
                                put("type", "field")
                                put("ip", JSONArray().apply {
                                    put("10.0.0.0/8")
                                    put("172.16.0.0/12")
                                    put("192.168.0.0/16")
                                    put("127.0.0.0/8")
                                    put("169.254.0.0/16")
                                    put("::1/128")
                                    put("fc00::/7")
                                    put("fe80::/10")
                                })
                                put("outboundTag", "direct")
                            })
                            put(JSONObject().apply {
                                put("type", "field")
                                put("ip", JSONArray().apply {
                                    put("::/0")
                                })
                                put("outboundTag", "block")
                            })
                        })
                    })
                }.toString(2)
            } catch (_: Exception) {
                ""
            }
            if (configJson.isEmpty()) {
                throw RemoteException("XrayVpnApi: Failed to generate Xray config JSON")
            }
            // appContext is set only after the JSON is built successfully, right before the
            // service is started.
            appContext = context.applicationContext
            val iStart = Intent(context, XrayVpnService::class.java).apply {
                action = "bbv.avdev.bbvpn.xray.ACTION_START"
                putExtra("extra_config_json", configJson)
                putExtra("extra_xray_server_address", xrayConfig.address)
                putExtra("extra_xray_server_port", xrayConfig.port)
                putExtra("extra_xray_server_name", xrayConfig.name)
                putExtra("extra_xray_server_loc", xrayConfig.location)
                putExtra("extra_xray_server_ip", xrayConfig.ip)
                // The excluded app list is passed as a string ArrayList extra.
                putStringArrayListExtra("extra_xray_excluded_apps", xrayConfig.excludedApps)
            }
            ReceiverCompat.startServiceCompat(context, iStart)
            return true
        }

        /**
         * Зупиняє VPN тунель.
         */
        @JvmStatic
        fun stopXrayVpn(context: Context) {
            // The state and flag are cleared before the stop intent is sent, so isVpnConnected
            // returns false at once whatever the service then does.
            XrayState.update("NOPROCESS", R.string.state_vpn_disconnected, 6, "Disconnected")
            TunnelController.connected = false
            val iStop = Intent(context, XrayVpnService::class.java).apply {
                action = "bbv.avdev.bbvpn.xray.ACTION_STOP"
            }
            // If startService throws, for example under background start limits, stopService is
            // used instead. That stops the service without delivering ACTION_STOP.
            try {
                context.startService(iStop)
            } catch (_: Exception) {
                context.stopService(iStop)
            }
        }

        /**
         * Проверяет состояние VPN из [appContext].
         */
        @JvmStatic
        fun isVpnConnected(): Boolean {
            // The cached flag is checked first; when it is false, no system query is made.
            if (!TunnelController.connected) return false    // не было підключення

            // 2. VPN був, перевіряємо чи він ще живий
            val ctx = appContext ?: return true    // контекст недоступний → повертаємо кеш

            try {
                // A missing ConnectivityManager also keeps the cached true.
                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager? ?: return true

                // Any network with VPN transport counts as connected; the check does not look at
                // which app owns that VPN.
                if (cm.allNetworks.any { network ->
                    cm.getNetworkCapabilities(network)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                }) {
                    return true
                }
            } catch (e: Exception) {
            }
            // 3. VPN вбили ззовні або перевірка не вдалася — сбрасываємо стан
            TunnelController.connected = false
            XrayState.update(
                "NOPROCESS",
                R.string.state_vpn_disconnected,
                6,
                "Disconnected"
            )
            return false
        }
    }
}
