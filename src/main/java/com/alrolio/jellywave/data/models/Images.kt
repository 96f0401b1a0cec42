/*
 * A list of ImagesItem values given its own named type.
 */
package com.alrolio.jellywave.data.models

class Images : ArrayList<ImagesItem>()
