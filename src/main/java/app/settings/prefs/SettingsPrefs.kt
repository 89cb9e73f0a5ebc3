/*
 * Holds app settings in a named preference store: plain values are read and written under fixed
 * keys, while three settings objects are serialized to strings and kept in memory once set. Most
 * derived getters go through getRegionalSettings or getThemeSettingsValue and fall back to fixed
 * defaults when any link of that chain is null. Several getters first check isPreviewMode and, in
 * that mode, read locally stored overrides instead of the settings objects. clear wipes the store
 * but keeps the cart count, the order count and the KEY_7 flag, then resets the three objects.
 */
package app.settings.prefs

import app.config.RemoteConfig
import com.norneno.data.dto.ActivityField
import com.norneno.data.dto.PickupMode
import com.norneno.data.dto.bonuses.BonusesSettings
import com.norneno.data.dto.settings.AnalyticsSettings
import com.norneno.data.dto.settings.RegionalSettings
import com.norneno.data.dto.settings.Template
import com.norneno.data.dto.settings.ThemeSettings

object SettingsPrefs : BasePreferences() {

    /**
     * Filled only by setThemeSettings; the getter falls back to deserializing KEY_1 on each call
     * without storing the result here.
     */
    private var themeSettings: ThemeSettings? = null
    private var analyticsSettings: AnalyticsSettings? = null
    private var regionalSettings: RegionalSettings? = null
    /**
     * Loaded lazily from KEY_18; a stored null leaves it null, so the store is read again on the
     * next call.
     */
    private var cachedHost: String? = null

    override fun getPreferencesName(): String {
        return "settings_pref"
    }

    fun getApplicationUuid(): String? = getString("KEY_20", null)

    fun setApplicationUuid(applicationUUID: String) = putString("KEY_20", applicationUUID)

    fun isPreviewMode() = false
    fun isTestMode() = false

    fun getMainColor(): String? =
        if (isPreviewMode()) getString("KEY_31", null) else getString("KEY_10", null)

    fun setMainColor(color: String?) = putString("KEY_10", color)

    fun getBonusesSettings(): BonusesSettings? = getRegionalSettings()?.bonusesSettings

    fun isBonusesEnabled(): Boolean = getBonusesSettings()?.enable == true

    /**
     * True only when both referralEnable and enable are true; missing bonus settings give false,
     * because null compared with true is false.
     */
    fun isReferralEnabled(): Boolean = getBonusesSettings()?.run {
        referralEnable == true && enable == true
    } == true

    fun setFlag34(value: Boolean) = putBoolean("KEY_34", value)

    fun isFlag34(): Boolean = if (isPreviewMode()) getBoolean("KEY_34", false) else false

    fun isDecreaseEnabled(): Boolean = getBonusesSettings()?.ruleSettings?.accrual?.decrease == true

    fun getDefaultImage(): String? = getThemeSettingsValue()?.defaultImage

    /**
     * Falls back to DELIVERY when there is no current city or its mode is null.
     */
    fun getPickupMode(): PickupMode = AppSession.getCity()?.mode ?: PickupMode.DELIVERY

    /**
     * Defaults to true when the key was never written, unlike most flags here.
     */
    fun isFlag14Enabled(): Boolean = getBoolean("KEY_14", true)

    fun setFlag14(value: Boolean) = putBoolean("KEY_14", value)

    fun getCartCount(): Int = getInt("KEY_17", 0)

    fun setCartCount(value: Int) = putInt("KEY_17", value)

    fun isFlag15(): Boolean = getBoolean("KEY_15", false)

    fun setFlag15(value: Boolean) = putBoolean("KEY_15", value)

    fun isFlag16(): Boolean = getBoolean("KEY_16", false)

    fun setFlag16(value: Boolean) = putBoolean("KEY_16", value)

    fun isWithdrawEnabled(): Boolean =
        getBonusesSettings()?.ruleSettings?.accrual?.withdraw == true

    fun getDeviceUuid(): String? = getString("KEY_5", null)
    fun setDeviceUuid(deviceUuid: String) = putString("KEY_5", deviceUuid)

    /**
     * In preview mode the stored KEY_27 name is matched against enum names ignoring case, so
     * "menu_bottom" yields MENU_BOTTOM; an empty, missing or unknown name yields SIDE_MENU, as do
     * missing theme settings outside preview mode.
     */
    fun getTemplate(): Template {
        if (isPreviewMode()) {
            val value = getString("KEY_27", null)
            return if (!value.isNullOrEmpty()) {
                Template.values().firstOrNull { it.name.equals(value, ignoreCase = true) }

                    ?: Template.SIDE_MENU

            } else {

                Template.SIDE_MENU
            }

        }

        return getThemeSettingsValue()?.template ?: Template.SIDE_MENU
    }

    fun setTemplateName(templateName: String) = putString("KEY_27", templateName)

    fun getFieldOfActivity(): ActivityField {
        if (isPreviewMode()) {
            val value = getString("KEY_26", null)
            return if (!value.isNullOrEmpty()) {
                ActivityField.values()
                    .firstOrNull { it.name.equals(value, ignoreCase = true) }

                    ?: ActivityField.FOOD_AND_DRINK
            } else {
                ActivityField.FOOD_AND_DRINK
            }
        }
        return getThemeSettingsValue()?.fieldOfActivity ?: ActivityField.FOOD_AND_DRINK
    }

    /**
     * Writes only in preview mode; otherwise the call does nothing and getFieldOfActivity keeps
     * reading theme settings.
     */
    fun setFieldOfActivity(field: ActivityField) {
        if (isPreviewMode()) {

            putString("KEY_26", field.name)
        }
    }

    fun isSideMenuTitleBold(): Boolean {
        if (isPreviewMode()) {
            return getBoolean("KEY_28", false)
        }


        // A boolean from theme settings wins; when it is null the remote config value decides, and
        // only the exact string "true" counts, so "TRUE" or a missing value gives false.
        with(getThemeSettingsValue()?.boldTextSideMenu) {
            return if (this == null) {
                RemoteConfig.getValue("side_menu_icons_and_titles_bold") == true.toString()
            } else {
                this
            }
        }

    }

    fun getLongSetting(): Long = getLong("KEY_9", 0L)

    fun setLongSetting(value: Long) = putLong("KEY_9", value)


    fun isFlag25() = getBoolean("KEY_25", false)

    fun setFlag25(value: Boolean) = putBoolean("KEY_25", value)

    fun getOrderCount() = getInt("KEY_8", 0)

    fun setOrderCount(value: Int) = putInt("KEY_8", value)

    fun isFlag35Enabled() = getBoolean("KEY_35", true)

    fun setFlag35(value: Boolean) = putBoolean("KEY_35", value)

    fun isOffersAsSeparateSection() = if (isPreviewMode()) {
        getBoolean("KEY_23", false)
    } else {
        getRegionalSettings()?.info?.options?.specialOfferOptions?.offersAsSeparateSection?.not()
            ?: false
    }

    fun setOffersAsSeparateSection(value: Boolean) = putBoolean("KEY_23", value)

    /**
     * Outside preview mode the remote showTitleMenu flag is read only when
     * isOffersAsSeparateSection is true; otherwise the result is false.
     */
    fun isShowTitleMenu() = if (isPreviewMode()) {
        getBoolean("KEY_24", false)
    } else if (isOffersAsSeparateSection()) {
        getRegionalSettings()?.info?.options?.specialOfferOptions?.showTitleMenu ?: false
    } else {
        false
    }

    fun setShowTitleMenu(value: Boolean) = putBoolean("KEY_24", value)

    fun isFlag6() = getBoolean("KEY_6", false)

    fun setFlag6(value: Boolean) = putBoolean("KEY_6", value)

    fun isFlag22(): Boolean = getBoolean("KEY_22", false)

    fun setFlag22(value: Boolean) = putBoolean("KEY_22", value)

    fun getCachedHost(): String? {
        if (cachedHost == null) {
            cachedHost = getString("KEY_18", null)
        }
        return cachedHost
    }

    /**
     * Writes both the store and the in-memory copy, so later getCachedHost calls see the new value
     * without reading the store.
     */
    fun setCachedHost(value: String?) {
        putString("KEY_18", value)
        cachedHost = value
    }

    /**
     * Every "#" is removed before storing, so "#1A2B3C" is saved as "1A2B3C"; a null color is
     * passed on as null.
     */
    fun setSideMenuTextColor(s: String?) = putString("KEY_32", s?.replace("#", ""))

    fun setSideMenuBackgroundColor(s: String?) = putString("KEY_33", s?.replace("#", ""))

    fun getSideMenuTextColor(): String? {
        if (isPreviewMode()) {
            return getString("KEY_32", null)
        }
        return getThemeSettingsValue()?.colorScheme?.sideMenuTextColor
    }

    fun getSideMenuBackgroundColor(): String? {
        if (isPreviewMode()) {
            return getString("KEY_33", null)
        }
        return getThemeSettingsValue()?.colorScheme?.sideMenuBackgroundColor
    }

    fun setColorHex(color: String) = putString("KEY_31", color.replace("#", ""))

    /**
     * Defaults to true when regional settings or any nested option is missing.
     */
    fun isOrderCountdownEnabled(): Boolean =
        getRegionalSettings()?.info?.options?.orderCountdown ?: true

    /**
     * Returns null rather than a default when any level of the chain is missing.
     */
    fun getItemsPercent(): Double? =
        getRegionalSettings()?.bonusesSettings?.ruleSettings?.accrual?.itemsPercent

    fun isBonusesReportsShown(): Boolean = getBonusesSettings()?.showReports == true

    fun isBottomMenuTemplate(): Boolean = getTemplate() == Template.MENU_BOTTOM

    fun isBottomMenuBold(): Boolean {
        if (isPreviewMode()) {
            return getBoolean("KEY_29", false)
        }
        return getThemeSettingsValue()?.bottomMenuBold == true
    }

    fun isBottomMenuShowTitles(): Boolean {
        if (isPreviewMode()) {
            return getBoolean("KEY_30", false)
        }
        return getThemeSettingsValue()?.bottomMenuShowTitles == true
    }

    fun setSideMenuTitleBold(value: Boolean) = putBoolean("KEY_28", value)

    fun setBottomMenuBold(value: Boolean) = putBoolean("KEY_29", value)

    fun setBottomMenuShowTitles(value: Boolean) = putBoolean("KEY_30", value)

    /**
     * The in-memory copy wins; without it the object is deserialized from KEY_1 on every call.
     */
    fun getThemeSettingsValue(): ThemeSettings? {
        return themeSettings ?: getObject("KEY_1", ThemeSettings::class.java)
    }

    /**
     * Keeps the memory copy and the stored string in step; passing null clears the cached object.
     */
    fun setThemeSettings(value: ThemeSettings?) {
        themeSettings = value
        putString("KEY_1", serialize(value))
    }

    fun getAnalyticsSettings(): AnalyticsSettings? {
        return analyticsSettings ?: getObject("KEY_2", AnalyticsSettings::class.java)
    }

    fun setAnalyticsSettings(value: AnalyticsSettings?) {
        analyticsSettings = value
        putString("KEY_2", serialize(value))
    }

    fun getRegionalSettings(): RegionalSettings? {
        return regionalSettings ?: getObject("KEY_3", RegionalSettings::class.java)
    }

    fun setRegionalSettings(value: RegionalSettings?) {
        regionalSettings = value
        putString("KEY_3", serialize(value))
    }

    /**
     * The three values are read before super.clear so they can be written back afterwards. Because
     * isFlag7Enabled defaults to true, a flag that was never set is stored explicitly as true
     * after the wipe. The settings objects are then reset through their setters, so the in-memory
     * copies do not outlive the wipe.
     */
    override fun clear() {
        val flag7 = isFlag7Enabled()
        val cartCount = getCartCount()
        val orderCount = getOrderCount()
        super.clear()
        // восстанавливаем значения, которые должны пережить очистку
        setCartCount(cartCount)
        setOrderCount(orderCount)
        setFlag7(flag7)
        setThemeSettings(null)
        setAnalyticsSettings(null)
        setRegionalSettings(null)
    }

    fun setFlag7(value: Boolean = false) = putBoolean("KEY_7", value)

    fun isFlag7Enabled(): Boolean = getBoolean("KEY_7", true)
}
