/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, so code can
 * switch on an int instead of the constant. The static block fills each table once when the class
 * loads. Listed constants map to 1 and up; all others map to 0.
 */
package com.norneno.domain.enummap;

import com.norneno.data.dto.TextDataType;
import com.norneno.data.dto.textdata.TextDataModelName;

public final class TextDataModelNameSwitchMappings {
    /**
     * Sized by values().length so every ordinal is a valid index. Slots not set below keep Java's
     * default of 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[TextDataModelName.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    static {
        $EnumSwitchMapping$0[TextDataModelName.SELECT_LOCATION.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[TextDataModelName.values().length];
        $EnumSwitchMapping$1[TextDataModelName.SELECT_LOCATION.ordinal()] = 1;
        // This table is indexed by TextDataType ordinals, unlike the other three.
        $EnumSwitchMapping$2 = new int[TextDataType.values().length];
        $EnumSwitchMapping$2[TextDataType.STRING.ordinal()] = 1;
        $EnumSwitchMapping$2[TextDataType.INTEGER.ordinal()] = 2;
        $EnumSwitchMapping$2[TextDataType.PHONE.ordinal()] = 3;
        $EnumSwitchMapping$2[TextDataType.EMAIL.ordinal()] = 4;
        $EnumSwitchMapping$2[TextDataType.BOOLEAN.ordinal()] = 5;
        // For example, PAYMENT_TYPE.ordinal() reads 8 here, while a constant not listed reads 0.
        $EnumSwitchMapping$3 = new int[TextDataModelName.values().length];
        $EnumSwitchMapping$3[TextDataModelName.PRE_ORDER_DELIVER_TO.ordinal()] = 1;
        $EnumSwitchMapping$3[TextDataModelName.PRE_ORDER_PREPARE_FOR.ordinal()] = 2;
        $EnumSwitchMapping$3[TextDataModelName.SELECT_ADDRESS.ordinal()] = 3;
        $EnumSwitchMapping$3[TextDataModelName.PICKUP.ordinal()] = 4;
        $EnumSwitchMapping$3[TextDataModelName.SELECT_LOCATION.ordinal()] = 5;
        $EnumSwitchMapping$3[TextDataModelName.ADDRESS_TYPE.ordinal()] = 6;
        $EnumSwitchMapping$3[TextDataModelName.ADDRESS_DISTRICT.ordinal()] = 7;
        $EnumSwitchMapping$3[TextDataModelName.PAYMENT_TYPE.ordinal()] = 8;
    }
}
