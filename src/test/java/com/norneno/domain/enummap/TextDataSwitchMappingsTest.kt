/*
 * Reads one known slot from each of the two mapping arrays, indexed by the enum's ordinal, so both
 * classes must load.
 */
package com.norneno.domain.enummap

import com.norneno.data.dto.textdata.TextDataModelName
import org.junit.Assert.assertEquals
import org.junit.Test

class TextDataSwitchMappingsTest {

    @Test
    fun bothSwitchMappingsLoad() {
        assertEquals(13, TextDataSwitchMappings.`$EnumSwitchMapping$1`[TextDataModelName.SENDER_PHONE.ordinal])
        assertEquals(8, TextDataModelNameSwitchMappings.`$EnumSwitchMapping$3`[TextDataModelName.PAYMENT_TYPE.ordinal])
    }
}
