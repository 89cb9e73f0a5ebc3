package com.norneno.data.dto.settings

/** Ключи систем аналитики из настроек приложения */
class AnalyticsSettings(
    val appsFlyerKey: String? = null,
    val flurryKey: String? = null,
    val googleKey: String? = null,
    val yandexKey: String? = null,
    val facebook: FBSettings? = null
)
