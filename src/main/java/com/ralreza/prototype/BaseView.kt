/*
 * Declares BaseView, an interface with no members and one type parameter, P.
 */
package com.ralreza.prototype

interface BaseView<P>
