// Stand-in for UMP's FormError: the type the consent failure callbacks receive.
package com.google.android.ump;

public class FormError {
}
