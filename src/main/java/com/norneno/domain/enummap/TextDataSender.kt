package com.norneno.domain.enummap

import app.settings.prefs.BasePreferences
import com.norneno.data.dto.textdata.TextDataModelName

/** Хранит текстовые данные форм приложения под ключом отправителя для их заполнения */
class TextDataSender {

    fun send(name: TextDataModelName, value: String, key: String): Boolean {
        val dataKey = "${key}_${name.name}"
        TextData.putString(dataKey, value)
        return TextData.getString(dataKey, null) == value
    }

    private object TextData : BasePreferences() {
        override fun getPreferencesName() = "text_data"
    }
}
