package app.settings.prefs

import com.norneno.data.dto.City

/** Сессия приложения в выбранном городе */
object AppSession {

    fun getCity(): City? = Firm.getSelectedCity()

    /** Ключ сессии пользователя в городе; пустой, пока город не выбран */
    fun getCityKey(): String = Firm.cityId.let { if (it == 0) "" else "city_$it" }
}
