/*
 * Empty Payload implementation with no members, for calls that require a Payload.
 */
package app.brilalio.ui

import app.host.activity.Payload

class NoOpPayload: Payload
