/*
 * Empty class, passed to WsService's constructor.
 */
package com.norneno.presentation.utils

class AppExecutors
