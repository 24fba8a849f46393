/*
 * Keeps the tournament window's icon and tooltip composable lambdas as fields of one object, so
 * each lambda is built once and the same instance is passed on every use.
 */
package ixlavik.ui.tournaments

import androidx.compose.runtime.Composable

import ixlavik.ui.Icons
import ixlavik.ui.widgets.KeyShortcutsTooltip

internal object ComposableSingletonsTournamentWindowKt {

    /**
     * Tooltip content built from the shared composition key-shortcut list.
     */
    val compositionKeyShortcutsTooltip: @Composable () -> Unit = {
        KeyShortcutsTooltip(COMPOSITION_KEY_SHORTCUTS_TOOLTIP_CONTENTS)
    }

    val copyIcon: @Composable () -> Unit = {
        Icons.Copy()
    }

    val copyWithOptionsIcon: @Composable () -> Unit = {
        Icons.CopyWithOptions()
    }

    val shareIcon: @Composable () -> Unit = {
        Icons.Share()
    }

    val applyCrossFitFriendlyEffectsIcon: @Composable () -> Unit = {
        Icons.ApplyCrossFitFriendlyEffects()
    }
}
