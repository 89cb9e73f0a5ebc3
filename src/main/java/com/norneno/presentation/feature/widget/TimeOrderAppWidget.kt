/*
 * Empty class with no fields, methods or constructor parameters.
 */
package com.norneno.presentation.feature.widget

class TimeOrderAppWidget
