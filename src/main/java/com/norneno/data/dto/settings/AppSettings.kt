/*
 * Groups theme and analytics settings, both of which may be null.
 */
package com.norneno.data.dto.settings

class AppSettings(val theme: ThemeSettings? = null, val analyticsSettings: AnalyticsSettings? = null)
