/*
 * Holds a catalog label's id and name.
 */
package com.norneno.data.dto.foods

class Label(val id: Int = 0, val name: String? = null)
