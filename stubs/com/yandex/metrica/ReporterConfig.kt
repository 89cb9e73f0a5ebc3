// Stand-in for the AppMetrica reporter config.
package com.yandex.metrica

class ReporterConfig(val key: String) {
    class Builder(private val key: String) {
        fun build() = ReporterConfig(key)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(key: String) = Builder(key)
    }
}
