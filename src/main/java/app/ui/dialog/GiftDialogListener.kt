/*
 * Callbacks from the gift shop dialog: show and dismiss, a gift click and a gift purchase, each
 * carrying the dialog and the chosen gift.
 */
package app.ui.dialog

import com.ixvolio.berich.local.table.SysGiftDataItemListBean

interface GiftDialogListener {
    fun onShown()
    fun onGiftPurchase(dialog: GiftShopDialogFragment, gift: SysGiftDataItemListBean, fromWhere: String, id: String, showGroupChat: String, isRansack: Boolean)
    fun onGiftClick(dialog: GiftShopDialogFragment, gift: SysGiftDataItemListBean, fromWhere: Int, giftType: String, ransackDiamond: String)
    fun onDismissed()
}
