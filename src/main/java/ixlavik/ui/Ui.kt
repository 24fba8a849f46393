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

/** Placeholder icons: a square of its own colour each, in resources/icons. */
object Icons {
    @Composable
    fun Icon(name: String) = Image(remember(name) {
        val bytes = javaClass.getResourceAsStream("/icons/$name.png")!!.readBytes()
        BitmapPainter(org.jetbrains.skia.Image.makeFromEncoded(bytes).toComposeImageBitmap())
    }, name, Modifier.size(16.dp))

    @Composable fun Add() = Icon("Add")
    @Composable fun Remove() = Icon("Remove")
    @Composable fun Copy() = Icon("Copy")
    @Composable fun CopyWithOptions() = Icon("CopyWithOptions")
    @Composable fun Share() = Icon("Share")
    @Composable fun ApplyCrossFitFriendlyEffects() = Icon("ApplyCrossFitFriendlyEffects")
    @Composable fun EveItemInfo() = Icon("EveItemInfo")
    @Composable fun Edit() = Icon("Edit")
    @Composable fun Hashtag() = Icon("Hashtag")
    @Composable fun Prices() = Icon("Prices")
    @Composable fun PackForBattle() = Icon("PackForBattle")
    @Composable fun LoadCharges() = Icon("LoadCharges")
    @Composable fun OptimizeFit() = Icon("OptimizeFit")
    @Composable fun Delete() = Icon("Delete")
    @Composable fun PlusOne() = Icon("PlusOne")
    @Composable fun MinusOne() = Icon("MinusOne")
    @Composable fun MoveUp() = Icon("MoveUp")
    @Composable fun MoveDown() = Icon("MoveDown")
    @Composable fun Cut() = Icon("Cut")
    @Composable fun Paste() = Icon("Paste")
    @Composable fun AddToCargo() = Icon("AddToCargo")
    @Composable fun EditMutation() = Icon("EditMutation")
    @Composable fun RevertMutation() = Icon("RevertMutation")
    @Composable fun OpenInNew() = Icon("OpenInNew")
}

typealias ActionsMenuScope = ColumnScope

@Composable
fun ActionsMenuButton(text: String, content: @Composable ActionsMenuScope.() -> Unit) = MenuButton({ Text(text) }) { content() }

/** A button that opens a drop-down of [items], which are handed what closes it. */
@Composable
fun MenuButton(label: @Composable RowScope.() -> Unit, items: @Composable ColumnScope.(close: () -> Unit) -> Unit) = Box {
    var expanded by remember { mutableStateOf(false) }
    Button({ expanded = true }, content = label)
    DropdownMenu(expanded, { expanded = false }) { items { expanded = false } }
}

fun ShipType.shortName() = name.replace("Navy Issue", "NI").replace("Fleet Issue", "FI")
