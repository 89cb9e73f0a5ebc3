/*
 * Level of an item, reported with expand and collapse events.
 */
package com.norneno.presentation.base.view.expandable.type

enum class ExpandableType {
    CUSTOM, GRANDPARENT, PARENT, CHILD;
}
