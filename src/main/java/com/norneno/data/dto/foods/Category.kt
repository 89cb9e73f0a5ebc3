/*
 * Holds a catalog category's id, its name and a mutable index.
 */
package com.norneno.data.dto.foods

class Category(val id: Int = 0, val name: String? = null, var index: Int = 0)
