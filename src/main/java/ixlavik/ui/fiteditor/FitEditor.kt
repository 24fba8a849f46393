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

@Composable
fun HeaderRowScope.EmptyCell(index: Int) = Cell(index) {}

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
fun FitEditor(ship: Composition.Ship, newFit: () -> Unit) = with(`ComposableSingletons$FitEditor_desktopKt`) {
    val eveData = IxlavikContext.eveData
    val prices = IxlavikContext.settings.prices
    val fit = ship.fit
    TooltipArea(`lambda$-1809155470`) {
        Column {
            `lambda$-1865206493` {
                DropdownMenuItem(newFit) { Text("New fit") }
                if (fit != null) for (moduleType in eveData.moduleTypes)
                    DropdownMenuItem({ fit.modules += moduleType }) { `lambda$1334342860`(moduleType, moduleType.name) }
                DropdownMenuItem({ prices.showInFitEditor = !prices.showInFitEditor }) {
                    `lambda$595480395`()
                    Text(if (prices.showInFitEditor) " Hide prices" else " Show prices")
                }
            }
            if (fit == null) return@Column
            HeaderRow(FIT_EDITOR_COLUMN_WIDTHS, `lambda$-715149623`)
            val reasons = AtXXIIFittingRules.fitModulesLegality(eveData, fit.modules, ship.shipType, ship.isFlagship)
            fit.modules.forEachIndexed { index, moduleType ->
                HeaderRow(FIT_EDITOR_COLUMN_WIDTHS) {
                    Cell(0) {
                        Button({ fit.modules = fit.modules.filterIndexed { i, _ -> i != index } }) {
                            `lambda$-1727800848`()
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
            Text("Friendly effects: " + fit.friendlyEffects.joinToString { it.name })
        }
    }
}
