package com.norneno.data.dto

/** Ошибка в поле запроса, присланная сервером */
class FieldError(val field: String, val message: String)
