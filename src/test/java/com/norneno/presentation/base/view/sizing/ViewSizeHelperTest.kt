/*
 * Checks that ViewSizeHelper.applyScreenRatioHeight gives MATCH_PARENT in portrait and a fixed
 * pixel height in landscape.
 */
package com.norneno.presentation.base.view.sizing

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.norneno.domain.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewSizeHelperTest {

    @Test
    fun matchesTheParentInPortraitAndTakesTheScreenOverOneAndAHalfInLandscape() {
        val view = View(App.instance)
        ViewSizeHelper.applyScreenRatioHeight(view)
        assertEquals(MATCH_PARENT, view.layoutParams.height)
        // The "+" adds landscape to the current qualifiers, and reusing the view means the second
        // call must overwrite the first height.
        RuntimeEnvironment.setQualifiers("+land")
        ViewSizeHelper.applyScreenRatioHeight(view)
        assertEquals(213, view.layoutParams.height)
    }
}
