/*
 * Request body for the feedback endpoint; its one field is the text the user typed.
 */
package com.xy.wf.lilian.model

class FeedbackBean(val content: String)
