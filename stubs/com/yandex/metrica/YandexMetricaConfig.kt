// Stand-in for the AppMetrica config.
package com.yandex.metrica

class YandexMetricaConfig(val key: String, val installedAppCollecting: Boolean) {
    /**
     * Offers only installed-app collecting of the SDK builder's many options.
     */
    class Builder(private val key: String) {
        private var installedApps = false

        fun withInstalledAppCollecting(enabled: Boolean) = apply { installedApps = enabled }
        fun build() = YandexMetricaConfig(key, installedApps)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(key: String) = Builder(key)
    }
}
