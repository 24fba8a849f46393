/*
 * Supplies shared UI pieces: icons loaded from PNG resources by property name, a button that opens
 * a dropdown menu and tracks its own open state, and a shortened ship name.
 */
package ixlavik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.dp
import eve.data.types.ShipType
import kotlin.properties.ReadOnlyProperty

/** Placeholder icons: a square of its own colour each, in resources/icons. */
object Icons {
    @Composable
    fun Icon(name: String) = Image(remember(name) {
        val bytes = javaClass.getResourceAsStream("/icons/$name.png")!!.readBytes()
        BitmapPainter(org.jetbrains.skia.Image.makeFromEncoded(bytes).toComposeImageBitmap())
    }, name, Modifier.size(16.dp))

    /**
     * Every property delegated to this yields a lambda that draws the icon whose file name is the
     * property's own name, so Add reads /icons/Add.png.
     */
    private val icon = ReadOnlyProperty<Any?, @Composable () -> Unit> { _, property -> { Icon(property.name) } }

    val Add by icon
    val Remove by icon
    val Copy by icon
    val CopyWithOptions by icon
    val Share by icon
    val ApplyCrossFitFriendlyEffects by icon
    val EveItemInfo by icon
    val Edit by icon
    val Hashtag by icon
    val Prices by icon
    val PackForBattle by icon
    val LoadCharges by icon
    val OptimizeFit by icon
    val Delete by icon
    val PlusOne by icon
    val MinusOne by icon
    val MoveUp by icon
    val MoveDown by icon
    val Cut by icon
    val Paste by icon
    val AddToCargo by icon
    val EditMutation by icon
    val RevertMutation by icon
    val OpenInNew by icon
}

typealias ActionsMenuScope = ColumnScope

@Composable
fun ActionsMenuButton(text: String, content: @Composable ActionsMenuScope.() -> Unit) = MenuButton({ Text(text) }) { content() }

/**
 * Each MenuButton keeps its own expanded state. Items receive a close callback that collapses the
 * menu after an action, and a dismiss outside the menu also closes it.
 */
@Composable
fun MenuButton(label: @Composable RowScope.() -> Unit, items: @Composable ColumnScope.(close: () -> Unit) -> Unit) = Box {
    var expanded by remember { mutableStateOf(false) }
    Button({ expanded = true }, content = label)
    DropdownMenu(expanded, { expanded = false }) { items { expanded = false } }
}

/**
 * For example, Caracal Navy Issue becomes Caracal NI.
 */
fun ShipType.shortName() = name.replace("Navy Issue", "NI").replace("Fleet Issue", "FI")
