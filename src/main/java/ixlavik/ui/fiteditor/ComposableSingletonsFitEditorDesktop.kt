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
object `ComposableSingletons$FitEditor_desktopKt` {

    internal val `lambda$-1809155470`: @Composable () -> Unit = {
        FitEditorKeyShortcutsTooltip()
    }

    /**
     * Wraps the menu items passed in by the caller in a "Fit Actions" menu button; which items
     * appear is up to the caller.
     */
    internal val `lambda$-1865206493`: @Composable (@Composable ActionsMenuScope.() -> Unit) -> Unit =
        { menuContent ->
            ActionsMenuButton("Fit Actions") {
                // menuContent is an ActionsMenuScope extension called without an explicit
                // receiver, so it runs with the receiver ActionsMenuButton gives its content
                // block.
                menuContent()
            }
        }

    internal val `lambda$1298311696`: @Composable () -> Unit = {
        Icons.EveItemInfo()
    }

    internal val `lambda$-1071827129`: @Composable () -> Unit = {
        Icons.Copy()
    }

    internal val `lambda$418741576`: @Composable () -> Unit = {
        Icons.CopyWithOptions()
    }

    internal val `lambda$1909310281`: @Composable () -> Unit = {
        Icons.Edit()
    }

    internal val `lambda$-895088310`: @Composable () -> Unit = {
        Icons.Hashtag()
    }

    internal val `lambda$595480395`: @Composable () -> Unit = {
        Icons.Prices()
    }

    internal val `lambda$2086049100`: @Composable () -> Unit = {
        Icons.PackForBattle()
    }

    internal val `lambda$-718349491`: @Composable () -> Unit = {
        Icons.LoadCharges()
    }

    internal val `lambda$772219214`: @Composable () -> Unit = {
        Icons.OptimizeFit()
    }

    internal val `lambda$1334342860`: @Composable RowScope.(EveItemType, String) -> Unit = { itemType, text ->
        DefaultSuggestedEveItemTypeContent(itemType, text)
    }

    /**
     * Same content as lambda$1334342860, but a separate instance, so the two are never equal by
     * reference.
     */
    internal val `lambda$1363330928`: @Composable RowScope.(EveItemType, String) -> Unit = { itemType, text ->
        DefaultSuggestedEveItemTypeContent(itemType, text)
    }

    /**
     * The item argument is ignored and typed Any?, so this content suits a list of any item type
     * and shows only its text.
     */
    internal val `lambda$-1869972288`: @Composable RowScope.(Any?, String) -> Unit = { _, text ->
        DefaultTextItemContent(text)
    }

    internal val `lambda$-1727800848`: @Composable () -> Unit = {
        Icons.Delete()
    }

    internal val `lambda$-779979557`: @Composable () -> Unit = {
        Icons.PlusOne()
    }

    internal val `lambda$72207269`: @Composable () -> Unit = {
        Icons.MinusOne()
    }

    internal val `lambda$539927513`: @Composable () -> Unit = {
        Icons.MoveUp()
    }

    internal val `lambda$-2124543566`: @Composable () -> Unit = {
        Icons.MoveDown()
    }

    internal val `lambda$-1869489360`: @Composable () -> Unit = {
        Icons.Cut()
    }

    internal val `lambda$1817609389`: @Composable () -> Unit = {
        Icons.Copy()
    }

    internal val `lambda$541556941`: @Composable () -> Unit = {
        Icons.Paste()
    }

    internal val `lambda$-2030546419`: @Composable () -> Unit = {
        Icons.Paste()
    }

    internal val `lambda$1441754775`: @Composable () -> Unit = {
        Icons.AddToCargo()
    }

    internal val `lambda$1375507985`: @Composable () -> Unit = {
        Icons.EditMutation()
    }

    internal val `lambda$-1351529545`: @Composable () -> Unit = {
        Icons.EditMutation()
    }

    internal val `lambda$-1871742918`: @Composable () -> Unit = {
        Icons.RevertMutation()
    }

    internal val `lambda$-2041688064`: @Composable () -> Unit = {
        Icons.EveItemInfo()
    }

    internal val `lambda$-60082381`: @Composable () -> Unit = {
        Icons.Prices()
    }

    internal val `lambda$153310817`: @Composable () -> Unit = {
        Icons.OpenInNew()
    }

    internal val `lambda$-1497294874`: @Composable () -> Unit = {
        Icons.OpenInNew()
    }

    // Header row of the fit editor's module grid; the price column is shown only when enabled in the settings
    internal val `lambda$-715149623`: @Composable HeaderRowScope.() -> Unit = {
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
    internal val `lambda$-1571795070`: @Composable RowScope.() -> Unit = {}
}
