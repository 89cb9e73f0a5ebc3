/*
 * Empty class with no members or constructor parameters.
 */
package com.norneno.domain.notification

class NotificationView
