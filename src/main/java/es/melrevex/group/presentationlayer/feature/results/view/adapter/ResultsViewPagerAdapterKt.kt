package es.melrevex.group.presentationlayer.feature.results.view.adapter
