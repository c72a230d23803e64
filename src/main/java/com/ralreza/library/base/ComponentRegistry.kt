/*
 * Declares ComponentRegistry, an interface with no members, and DefaultComponentRegistry, which
 * implements it.
 */
package com.ralreza.library.base

interface ComponentRegistry

class DefaultComponentRegistry : ComponentRegistry
