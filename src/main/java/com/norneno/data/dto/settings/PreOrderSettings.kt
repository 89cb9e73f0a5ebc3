package com.norneno.data.dto.settings

/** Предзаказ: включён ли, разрешён ли всегда или только когда доставка не работает ([onlyWork]: только в часы работы) */
class PreOrderSettings(val enable: Boolean = false, val always: Boolean = false, val onlyWork: Boolean = false)

fun isEnable(settings: PreOrderSettings?) = settings?.enable == true

fun isAlways(settings: PreOrderSettings?) = settings?.always == true

fun isOnlyWork(settings: PreOrderSettings?) = settings?.onlyWork == true
