/*
 * Runs UI-level tests: friendly-effect sharing and its snackbar text, the fit editor header
 * reacting to the price setting, and adding ships in TournamentWindow.
 */
package ixlavik.ui

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createComposeRule
import compose.widgets.*
import ixlavik.IxlavikContext.eveData
import ixlavik.IxlavikContext.settings
import ixlavik.fits.FitHandle
import ixlavik.tournaments.Composition
import ixlavik.ui.fiteditor.*
import ixlavik.ui.tournaments.*
import kotlinx.coroutines.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class UiTest {
    @get:Rule
    val rule = createComposeRule()

    // Fits of one module each ("": none); how many effects each gets, and the snackbar's message
    private fun applyEffects(vararg modules: String) = runBlocking {
        // An empty name matches no module, so that fit stays empty.
        val fits = modules.map { FitHandle(null, eveData.shipType("Raven")).apply { this.modules = eveData.moduleTypes.filter { m -> m.name == it } } }
        val snackbarState = SnackbarHostState()
        launch { applyCompositionActionEffects(Composition(fits.map { Composition.Ship(it.shipType, it) }), snackbarState) }
        // yield lets the launched call run until showSnackbar suspends, which sets
        // currentSnackbarData; dismiss then resumes it so runBlocking can return.
        yield()
        fits.map { it.friendlyEffects.size } to snackbarState.currentSnackbarData!!.apply { dismiss() }.message
    }

    @Test
    fun crossShipAssistiveEffects() {
        // Only the two fits beside the booster receive it.
        assertEquals(listOf(0, 1, 1) to "Applied 2 friendly effects to 2 fits", applyEffects("Large Remote Shield Booster II", "", ""))
        assertEquals(listOf(0, 0) to "No friendly effects to apply", applyEffects("Ballistic Control System II", ""))
    }

    @Test
    fun fitEditorHeader() {
        rule.setContent { HeaderRow(FIT_EDITOR_COLUMN_WIDTHS, ComposableSingletonsFitEditorKt.moduleGridHeaderRow) }
        rule.onNodeWithText("Power").assertExists()
        rule.onNodeWithText("Price").assertDoesNotExist()
        // The test rule's finders wait for idle, so the header has recomposed before the next
        // check.
        settings.prices.showInFitEditor = true
        rule.onNodeWithText("Price").assertExists()
        // Reset because the settings object is shared by every test.
        settings.prices.showInFitEditor = false
    }

    @Test
    fun tournamentWindow() {
        rule.setContent { TournamentWindow() }
        for (name in listOf("Raven", "Megathron", "Bhaalgorn")) {
            // The label is matched with its leading space, as the button's Text has it.
            rule.onNodeWithText(" Add").performClick()
            rule.onNodeWithText(name).performClick()
        }
        rule.onNodeWithText("At most 2 battleships are allowed").assertExists()
        // 59 matches the ShipCostByName points 18 + 19 + 22 for three different types. The three
        // battleships exceed the limit of 2.
        rule.onNodeWithText("Total: 59 / 200 points").assertExists()
    }
}
