/*
 * Declares MapView, a class with no members or constructor parameters.
 */
package app.ui.feature.screen.map.view

class MapView
