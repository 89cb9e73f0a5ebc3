package com.norneno.domain.exception

/** В каталоге нет позиций */
class EmptyFoodException : Exception()
