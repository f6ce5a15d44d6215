/*
 * Holds the typed text and the hidden flag in remembered state, so both survive recomposition but
 * start empty and hidden each time the field enters composition.
 */
package com.android.x

import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** A password field labelled [label] with a show/hide toggle; each new text goes to [onChange]. */
@Composable
fun InputPasswordTextField(label: String, onChange: (String) -> Unit = InputPasswordTextFieldOnChange) {
    val value = remember { mutableStateOf("") }
    // true while the password is hidden
    val pwdOff = remember { mutableStateOf(true) }
    // Remembered so the same setter object, built around value, is reused on every recomposition.
    val setValue = remember { ResetPasswordValueChange(value) }
    // Each edit goes to setValue before onChange; the text shown comes only from value, never from
    // the caller.
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            setValue(it)
            onChange(it)
        },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (pwdOff.value) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            IconButton(onClick = TogglePasswordVisibility(pwdOff), content = PasswordVisibilityIcon(pwdOff))
        },
    )
}
