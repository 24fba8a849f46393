/*
 * Drives the tournament composition screen. Each ship row shows a flagship box, the type, a fit
 * picker, the cost, a remove button and any illegality reason, followed by an add menu priced by
 * marginal cost, the total, a notes field and the fit editor for the selected ship. The
 * composition is an immutable value in state, replaced on every edit, so costs and reasons
 * recomputed on each composition stay index-aligned with the ships. Ctrl+E and Ctrl+N, caught on a
 * focused column, apply effects and create a fit. applyCrossShipAssistiveEffects shares friendly
 * effects between fits and reports the result in a snackbar.
 */
package ixlavik.ui.tournaments

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.*
import androidx.compose.ui.unit.dp
import compose.widgets.SnackbarHostState
import eve.data.EveData
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.tournaments.Composition
import ixlavik.tournaments.impl.at.*
import ixlavik.ui.MenuButton
import ixlavik.ui.fiteditor.FitEditor
import kotlinx.coroutines.launch

/**
 * Each pair shows as a "keys: action" line in the tooltip.
 */
val COMPOSITION_KEY_SHORTCUTS_TOOLTIP_CONTENTS = listOf("Ctrl+E" to "Apply the friendly effects")

/** Each fit gets, as its friendly effects, the assistive modules fitted on the other ships. */
suspend fun EveData.applyCrossShipAssistiveEffects(composition: Composition, snackbarState: SnackbarHostState) {
    val ships = composition.ships
    // Gathers the modules of every other index's fit and keeps only remote shield boosters and
    // remote armor repairers. The list replaces the old one, so applying twice gives the same
    // result, and ships without a fit are skipped. For three ships where only the first has a
    // booster, the other two fits get one effect each and the first gets none.
    ships.forEachIndexed { index, ship ->
        ship.fit?.friendlyEffects = ships.filterIndexed { i, _ -> i != index }.flatMap { it.fit?.modules.orEmpty() }
            .filter { it.group == groups.remoteShieldBooster || it.group == groups.remoteArmorRepairer }
    }
    // distinct counts a fit shared by several ships only once. In the example above, the message
    // reads Applied 2 friendly effects to 2 fits. showSnackbar suspends until the snackbar is
    // dismissed.
    val fits = ships.mapNotNull { it.fit }.distinct().filter { it.friendlyEffects.isNotEmpty() }
    snackbarState.showSnackbar(
        if (fits.isEmpty()) "No friendly effects to apply"
        else "Applied ${fits.sumOf { it.friendlyEffects.size }} friendly effects to ${fits.size} fits"
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TournamentWindow() = with(ComposableSingletonsCompositionEditorKt) {
    val eveData = IxlavikContext.eveData
    val rules = remember { AtXXIICompositionRules(eveData) }
    var composition by remember { mutableStateOf(Composition(emptyList())) }
    // -1 means no selection, and getOrNull treats any out-of-range value the same way.
    var selected by remember { mutableStateOf(-1) }
    var notes by remember { mutableStateOf("") }
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val ships = composition.ships
    val shipTypes = ships.map { it.shipType }
    // Recomputed on each composition from the current ship types, index-aligned with ships.
    val costs = rules.shipsCost(shipTypes)
    val reasons = rules.compositionShipsIllegalityReason(eveData, composition)
    // Rebuilds the list with one ship swapped, reading ships from the composition being drawn.
    fun setShip(index: Int, ship: Composition.Ship) {
        composition = Composition(ships.mapIndexed { i, s -> if (i == index) ship else s })
    }
    // Runs in the remembered scope, which is cancelled when this window leaves the composition.
    fun applyEffects() = scope.launch { applyCompositionActionEffects(composition, snackbarState) }
    // Numbers the new fit by the existing fits of that type, so with two Raven fits it is named
    // Raven 3. Does nothing without a valid selection.
    fun newFit() = ships.getOrNull(selected)?.let { ship ->
        val fit = FitHandle("${ship.shipType.name} ${IxlavikContext.fits.count { it.shipType == ship.shipType } + 1}", ship.shipType)
        IxlavikContext.fits += fit
        setShip(selected, ship.copy(fit = fit))
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarState) }) {
        // focusRequester comes before focusable so that requestFocus reaches this column's focus
        // node. Preview events arrive here before they reach the children.
        Column(Modifier.padding(8.dp).focusRequester(focusRequester).focusable().onPreviewKeyEvent {
            val ctrl = it.type == KeyEventType.KeyDown && it.isCtrlPressed
            if (ctrl && it.key == Key.E) applyEffects()
            if (ctrl && it.key == Key.N) newFit()
            // Only Ctrl+E and Ctrl+N key-downs are consumed; every other event passes on.
            ctrl && (it.key == Key.E || it.key == Key.N)
        }) {
            // Runs once after the first composition, so the shortcuts work without a click.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            TooltipArea(ComposableSingletonsTournamentWindowKt.compositionKeyShortcutsTooltip) {
                Column {
                    ships.forEachIndexed { index, ship ->
                        Row(
                            Modifier.clickable { selected = index }.background(Color(if (index == selected) 0x3300AAFF else 0)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Checking one ship sets isFlagship on it and clears it on all the
                            // others, so at most one flagship exists; unchecking clears them all.
                            Checkbox(
                                ship.isFlagship,
                                { checked -> composition = Composition(ships.mapIndexed { i, s -> s.copy(isFlagship = checked && i == index) }) },
                                enabled = AtXXIIFittingRules.canBeFlagship(eveData, ship.shipType)
                            )
                            Row(Modifier.width(200.dp)) { shipTypeSelectorItem(ship.shipType, ship.shipType.name) }
                            // Offers "no fit" first, then only fits of this ship's type, and
                            // closes the menu once one is chosen.
                            MenuButton({ fitSelectorItem(ship.fit, "") }) { close ->
                                for (fit in listOf(null) + IxlavikContext.fits.filter { it.shipType == ship.shipType })
                                    DropdownMenuItem({ setShip(index, ship.copy(fit = fit)); close() }) { fitSelectorItem(fit, "") }
                            }
                            Text("${costs[index]} points", Modifier.padding(8.dp))
                            // Removal shifts later indexes, so the selection is cleared rather
                            // than left pointing at a different ship.
                            Button({ composition = Composition(ships - ship); selected = -1 }) {
                                removeIcon()
                                Text(" Remove")
                            }
                            reasons[index]?.let { Text(it, Modifier.padding(8.dp), MaterialTheme.colors.error) }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Built from the ship types before anything is added, so each price shown
                        // is the cost of adding that type next, duplicate penalty included.
                        val marginal = rules.marginalShipCostComputation(shipTypes)
                        MenuButton({ addIcon(); Text(" Add") }) { close ->
                            for (shipType in rules.shipCostByType.keys)
                                DropdownMenuItem({ composition = Composition(ships + Composition.Ship(shipType)); close() }) {
                                    shipTypeSelectorItem(shipType, shipType.name)
                                    Text(" +${marginal.costOfAdding(shipType)} points")
                                }
                        }
                        // The sum of the per-ship costs, shown against the rules' point cap.
                        Text("Total: ${costs.sum()} / ${rules.maxPoints} points", Modifier.padding(8.dp))
                        Button({ applyEffects() }) {
                            ComposableSingletonsTournamentWindowKt.applyCrossFitFriendlyEffectsIcon()
                            Text(" Apply effects")
                        }
                    }
                    // Notes live only in this remembered state.
                    OutlinedTextField(notes, { notes = it }, label = notesText)
                }
            }
            // The fit editor's New fit item calls the same newFit as Ctrl+N.
            ships.getOrNull(selected)?.let { FitEditor(it, ::newFit) } ?: Text("Click a ship to edit its fit")
        }
    }
}
