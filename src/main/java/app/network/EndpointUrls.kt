package app.network

/**
 * Replaces the last path segment of the url with the endpoint segment for the given state.
 *
 * @return The final url with the endpoint segment appended.
 * @param uriString url whose last path segment is replaced.
 * @param uiState state that selects the endpoint segment added to the final url.
 */
fun buildEndpointUrl(uriString: String, uiState: UiState): String {
  // This is the text after the final slash, and it is empty when the url ends with a slash, so
  // nothing is removed. Example: "a/b/c" with EmptyState becomes "a/b/events".
  val segmentToBeDeleted = uriString.split("/").last()
  var baseUrl: String = uriString
  if(uriString.endsWith(segmentToBeDeleted)) {
    // Delete the last segment
    baseUrl = uriString.substring(0, uriString.length - segmentToBeDeleted.length)
  }

  val url =
    StringBuilder(baseUrl)
  url.append(
    when(uiState) {
      is LoadingState -> "shipments/geofences"
      is EmptyState -> "events"
      is IdleState -> "uploadDocument"
      is ErrorState -> "submitDwelling"
      else -> throw NoWhenBranchMatchedException()
    }
  )
  return url.toString()
}
