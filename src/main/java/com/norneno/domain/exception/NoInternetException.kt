package com.norneno.domain.exception

/** Нет связи с сервером */
class NoInternetException : Exception("Нет связи с сервером")
