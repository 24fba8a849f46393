/*
 * Renders the fit editor for one composition ship. An actions menu creates a fit, appends modules
 * and toggles prices. When the ship has a fit, a header row follows, then one row per module with
 * its legality reason, then the fit's friendly effects. Module edits assign new lists to the
 * FitHandle, whose state makes this recompose, and legality is recomputed from the current modules
 * on every composition.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.widgets.*
import eve.data.EveItemType
import eve.data.types.ShipType
import ixlavik.IxlavikContext
import ixlavik.tournaments.Composition
import ixlavik.tournaments.impl.at.AtXXIIFittingRules
import ixlavik.ui.Icons
import ixlavik.ui.widgets.KeyShortcutsTooltip

// Delete button, icon, name, Power, CPU, Range, Effect, Price
val FIT_EDITOR_COLUMN_WIDTHS = listOf(110, 24, 420, 60, 60, 60, 60, 60).map { it.dp }

/**
 * Takes its column's width with no content, so later cells keep their positions.
 */
@Composable
fun HeaderRowScope.EmptyCell(index: Int) = Cell(index) {}

/**
 * Anything that is not a ShipType gets the Module icon.
 */
@Composable
fun DefaultSuggestedEveItemTypeIcon(itemType: EveItemType) = Icons.Icon(if (itemType is ShipType) "Ship" else "Module")

@Composable
fun DefaultSuggestedEveItemTypeContent(itemType: EveItemType, text: String) {
    DefaultSuggestedEveItemTypeIcon(itemType)
    Text(text, Modifier.padding(start = 4.dp))
}

@Composable
fun FitEditorKeyShortcutsTooltip() = KeyShortcutsTooltip(listOf("Ctrl+N" to "New fit for the selected ship"))

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FitEditor(ship: Composition.Ship, newFit: () -> Unit) = with(ComposableSingletonsFitEditorKt) {
    val eveData = IxlavikContext.eveData
    val prices = IxlavikContext.settings.prices
    val fit = ship.fit
    TooltipArea(keyShortcutsTooltip) {
        Column {
            fitActionsMenuButton {
                DropdownMenuItem(newFit) { Text("New fit") }
                // Module items appear only when a fit exists, one per module type in data order,
                // and each click appends that module.
                if (fit != null) for (moduleType in eveData.moduleTypes)
                    DropdownMenuItem({ fit.modules += moduleType }) { suggestedEveItemTypeContent(moduleType, moduleType.name) }
                DropdownMenuItem({ prices.showInFitEditor = !prices.showInFitEditor }) {
                    fitPricesIcon()
                    Text(if (prices.showInFitEditor) " Hide prices" else " Show prices")
                }
            }
            // Without a fit, only the menu is shown.
            if (fit == null) return@Column
            HeaderRow(FIT_EDITOR_COLUMN_WIDTHS, moduleGridHeaderRow)
            // Index-aligned with fit.modules, so reasons[index] belongs to the row at the same
            // index.
            val reasons = AtXXIIFittingRules.fitModulesLegality(eveData, fit.modules, ship.shipType, ship.isFlagship)
            fit.modules.forEachIndexed { index, moduleType ->
                HeaderRow(FIT_EDITOR_COLUMN_WIDTHS) {
                    Cell(0) {
                        // Removes by position rather than by value, so of two identical modules
                        // only the clicked row goes.
                        Button({ fit.modules = fit.modules.filterIndexed { i, _ -> i != index } }) {
                            slotDeleteIcon()
                            Text(" Delete")
                        }
                    }
                    Cell(1) { DefaultSuggestedEveItemTypeIcon(moduleType) }
                    Cell(2) {
                        Column {
                            Text(moduleType.name)
                            reasons[index]?.let { Text(it, color = MaterialTheme.colors.error) }
                        }
                    }
                }
            }
            // joinToString separates names with ", ", and an empty list leaves just the label.
            Text("Friendly effects: " + fit.friendlyEffects.joinToString { it.name })
        }
    }
}
