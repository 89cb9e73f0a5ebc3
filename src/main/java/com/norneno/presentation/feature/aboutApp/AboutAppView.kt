/*
 * Empty class with no constructor parameters, properties or methods.
 */
package com.norneno.presentation.feature.aboutApp

class AboutAppView
