/*
 * An Exception subclass that carries no message or cause.
 */
package com.norvolio.wannawell.utils.aws

class CloudUploadException : Exception()
