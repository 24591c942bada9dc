/*
 * Enumerates the row kinds of the charging history list: picker, divider, group header and history
 * entry.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

enum class ChargingDetailItemType {
    /**
     * 代表日期选择器
     */
    TYPE_DATE_PICKER,

    /**
     * 分割线
     */
    TYPE_DIVIDER,

    /**
     * 一条总的分组日期: 总结充电量\t日期
     */
    TYPE_GROUP_DATE,

    /**
     * 历史充电详细内容
     */
    TYPE_HISTORY_ITEM,
}
