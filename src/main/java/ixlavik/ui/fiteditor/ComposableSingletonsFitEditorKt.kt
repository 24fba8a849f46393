/*
 * Holds the fit editor's composable lambdas as fields of one object, which FitEditor brings into
 * scope with with() so they read as plain names. Each field is built when the object is first used
 * and keeps that one instance from then on, so passing it as a parameter always hands over the
 * same lambda. Most fields draw a single Icons entry. The rest supply the shortcut tooltip, the
 * actions menu wrapper, row contents for item suggestion lists, and the module grid header, whose
 * cell indexes follow FIT_EDITOR_COLUMN_WIDTHS.
 */
package ixlavik.ui.fiteditor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import compose.widgets.DefaultTextItemContent
import compose.widgets.HeaderRowScope
import eve.data.EveItemType
import ixlavik.IxlavikContext
import ixlavik.ui.ActionsMenuButton
import ixlavik.ui.ActionsMenuScope
import ixlavik.ui.Icons
import ixlavik.ui.widgets.TextCell

/**
 * Shared composable lambdas used by the fit editor, created once instead of on every recomposition.
 */
object ComposableSingletonsFitEditorKt {

    /**
     * Lists the Ctrl+N shortcut, which TournamentWindow's key handler maps to creating a fit for
     * the selected ship.
     */
    internal val keyShortcutsTooltip: @Composable () -> Unit = {
        FitEditorKeyShortcutsTooltip()
    }

    /**
     * Wraps the menu items passed in by the caller in a "Fit Actions" menu button; which items
     * appear is up to the caller.
     */
    internal val fitActionsMenuButton: @Composable (@Composable ActionsMenuScope.() -> Unit) -> Unit =
        { menuContent ->
            ActionsMenuButton("Fit Actions") {
                // menuContent is an ActionsMenuScope extension called without an explicit
                // receiver, so it runs with the receiver ActionsMenuButton gives its content
                // block.
                menuContent()
            }
        }

    /**
     * Each icon field calls an Icons property, which draws a 16 dp PNG named after that property.
     * Fields that share an icon, such as fitCopyIcon and slotCopyIcon, are still separate lambda
     * instances.
     */
    internal val fitEveItemInfoIcon: @Composable () -> Unit = {
        Icons.EveItemInfo()
    }

    internal val fitCopyIcon: @Composable () -> Unit = {
        Icons.Copy()
    }

    internal val fitCopyWithOptionsIcon: @Composable () -> Unit = {
        Icons.CopyWithOptions()
    }

    internal val fitEditIcon: @Composable () -> Unit = {
        Icons.Edit()
    }

    internal val fitHashtagIcon: @Composable () -> Unit = {
        Icons.Hashtag()
    }

    /**
     * FitEditor puts this beside the Show/Hide prices item, which flips the shared setting that
     * also decides whether the header shows its Price cell.
     */
    internal val fitPricesIcon: @Composable () -> Unit = {
        Icons.Prices()
    }

    internal val fitPackForBattleIcon: @Composable () -> Unit = {
        Icons.PackForBattle()
    }

    internal val fitLoadChargesIcon: @Composable () -> Unit = {
        Icons.LoadCharges()
    }

    internal val fitOptimizeIcon: @Composable () -> Unit = {
        Icons.OptimizeFit()
    }

    /**
     * Draws the Ship icon for a ShipType and the Module icon for anything else, then the text
     * padded 4 dp. FitEditor uses it for each module item in its actions menu.
     */
    internal val suggestedEveItemTypeContent: @Composable RowScope.(EveItemType, String) -> Unit = { itemType, text ->
        DefaultSuggestedEveItemTypeContent(itemType, text)
    }

    /**
     * Same content as suggestedEveItemTypeContent, but a separate instance, so the two are never
     * equal by reference.
     */
    internal val otherSuggestedEveItemTypeContent: @Composable RowScope.(EveItemType, String) -> Unit = { itemType, text ->
        DefaultSuggestedEveItemTypeContent(itemType, text)
    }

    /**
     * The item argument is ignored and typed Any?, so this content suits a list of any item type
     * and shows only its text.
     */
    internal val textItemContent: @Composable RowScope.(Any?, String) -> Unit = { _, text ->
        DefaultTextItemContent(text)
    }

    internal val slotDeleteIcon: @Composable () -> Unit = {
        Icons.Delete()
    }

    internal val slotPlusOneIcon: @Composable () -> Unit = {
        Icons.PlusOne()
    }

    internal val slotMinusOneIcon: @Composable () -> Unit = {
        Icons.MinusOne()
    }

    internal val slotMoveUpIcon: @Composable () -> Unit = {
        Icons.MoveUp()
    }

    internal val slotMoveDownIcon: @Composable () -> Unit = {
        Icons.MoveDown()
    }

    internal val slotCutIcon: @Composable () -> Unit = {
        Icons.Cut()
    }

    /**
     * Draws the same icon as fitCopyIcon but is a different instance.
     */
    internal val slotCopyIcon: @Composable () -> Unit = {
        Icons.Copy()
    }

    internal val slotPasteIcon: @Composable () -> Unit = {
        Icons.Paste()
    }

    /**
     * Like otherSlotEditMutationIcon and otherSlotOpenInNewIcon, this draws the same icon as the
     * field without the other prefix but is a separate lambda.
     */
    internal val otherSlotPasteIcon: @Composable () -> Unit = {
        Icons.Paste()
    }

    internal val slotAddToCargoIcon: @Composable () -> Unit = {
        Icons.AddToCargo()
    }

    internal val slotEditMutationIcon: @Composable () -> Unit = {
        Icons.EditMutation()
    }

    internal val otherSlotEditMutationIcon: @Composable () -> Unit = {
        Icons.EditMutation()
    }

    internal val slotRevertMutationIcon: @Composable () -> Unit = {
        Icons.RevertMutation()
    }

    /**
     * Draws the same icon as fitEveItemInfoIcon but is a different instance.
     */
    internal val slotEveItemInfoIcon: @Composable () -> Unit = {
        Icons.EveItemInfo()
    }

    internal val slotPricesIcon: @Composable () -> Unit = {
        Icons.Prices()
    }

    internal val slotOpenInNewIcon: @Composable () -> Unit = {
        Icons.OpenInNew()
    }

    internal val otherSlotOpenInNewIcon: @Composable () -> Unit = {
        Icons.OpenInNew()
    }

    // Header row of the fit editor's module grid; the price column is shown only when enabled in the settings
    internal val moduleGridHeaderRow: @Composable HeaderRowScope.() -> Unit = {
        EmptyCell(0)
        EmptyCell(1)
        EmptyCell(2)
        TextCell(3, "Power")
        TextCell(4, "CPU")
        TextCell(5, "Range")
        TextCell(6, "Effect")
        AnimatedVisibility(IxlavikContext.settings.prices.showInFitEditor) {
            // Price takes index 7, after the fixed columns 0–6, so hiding it never shifts another
            // column's index. AnimatedVisibility animates the cell in and out when the setting
            // changes.
            TextCell(7, "Price")
        }
    }

    /**
     * Empty content for a row slot that must be supplied but should show nothing.
     */
    internal val emptySlotContent: @Composable RowScope.() -> Unit = {}
}
