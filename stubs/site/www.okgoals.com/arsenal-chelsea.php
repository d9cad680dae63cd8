<html>
<head><title>Arsenal 2-1 Chelsea</title></head>
<body>
<div class="titulojogos">Arsenal 2-1 Chelsea - Premier League (16-12-2026)</div>
<div class="contentjogos">
<iframe src="http://www.youtube.com/embed/gA1rs9" width="600" height="340"></iframe>
<iframe src="http://www.dailymotion.com/embed/video/x7dm42" width="600" height="340"></iframe>
Goal 1-0 Saka
<script data-publisher-id="1000" data-video-id="4567" src="http://cdn.playwire.com/bolt/js/embed.min.js"></script>
Goal 1-1 Palmer
<script data-publisher-id="1000" data-video-id="4568" src="http://cdn.playwire.com/bolt/js/embed.min.js"></script>
Goal 2-1 Havertz
<script data-config="http://config.playwire.com/1000/videos/v2/889/zeus.json" src="http://cdn.playwire.com/bolt/js/zeus/embed.js"></script>
Highlights
<script data-config="http://config.playwire.com/1000/videos/v2/890/player.json" src="http://cdn.playwire.com/bolt/js/zeus/embed.js"></script>
</div>
</body>
</html>
